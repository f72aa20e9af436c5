package testutil;

import android.app.Activity;

import com.appspot.swisscodemonkeys.login.R;
import com.zalnonex.login.SocialLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Signing in as a user does: the login screen's Facebook button gets the server's account. */
public final class SignIn {
  public static void from(Activity login) throws InterruptedException {
    login.findViewById(R.id.login_facebook_button).performClick();
    AppStart.waitFor(login::isFinishing);
  }

  /** Signs in on a new login screen; a locked account's stored status (empty) is not valid. */
  public static void account(boolean valid) throws InterruptedException {
    from(Robolectric.buildActivity(SocialLoginActivity.class).setup().get());
    if (!valid) {
      RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit()
          .putString("account_status", "").commit();
    }
  }
}
