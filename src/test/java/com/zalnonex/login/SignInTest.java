/*
 * Exercises the sign-in screens as the app's start wires them, against the ratings server that
 * AppStart starts over HTTP and HTTPS. Each test gets a new AppStart and the LoginSystem it set
 * up; tearDown stops the servers and clears the statics. open starts the login screen through
 * startLogin and builds the activity from the intent it fired; SignIn.from then clicks the
 * provider button and waits until the screen finishes. The tests cover storing and clearing the
 * account, signed requests, the credits help page, the provider LoginActivity, helper callbacks,
 * and forged signatures.
 */
package com.zalnonex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.auth.model.UserInfo;
import com.appspot.swisscodemonkeys.authnew.AuthManager;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.login.R;
import com.appspot.swisscodemonkeys.pickup.PickupLoginActivity;
import com.appspot.swisscodemonkeys.pickup.ViewIds;
import com.appspot.swisscodemonkeys.pickup.WebHelpActivity;
import com.appspot.swisscodemonkeys.pickup.login.LoginActivity;
import com.appspot.swisscodemonkeys.res.Ids;
import com.appspot.swisscodemonkeys.res.Strings;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;
import testutil.SignIn;

/**
 * The sign-in screens as the app wires them (both RPC clients and LoginSystem from the
 * application's start), against the stand-in ratings server over HTTP and HTTPS.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
  private AppStart start;
  private LoginSystem loginSystem;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    loginSystem = LoginSystem.getInstance();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  /** Opens the login screen as startLogin does. */
  private SocialLoginActivity open(LoginIntentBuilder builder) {
    // startLogin fires an activity intent; it is taken from the app's queue and must name the
    // builder's class, or SocialLoginActivity when the builder sets none.
    loginSystem.startLogin(builder);
    Intent started = shadowOf(start.app).getNextStartedActivity();
    Class<? extends Activity> screen =
        builder.activityClass != null ? builder.activityClass : SocialLoginActivity.class;
    assertEquals(screen.getName(), started.getComponent().getClassName());
    // The cast assumes any class a builder names is a SocialLoginActivity.
    return (SocialLoginActivity) Robolectric.buildActivity(screen, started).setup().get();
  }

  @Test
  public void signingInStoresTheAccountAndSignsRequestsThatTheServerAccepts() throws Exception {
    // A one-element array lets the listener lambda record the call, since a lambda may only
    // capture effectively final locals.
    boolean[] told = new boolean[1];
    loginSystem.addListener(() -> told[0] = true);
    LoginIntentBuilder builder = new LoginIntentBuilder();
    builder.loginSuccessIntent = new Intent("test.SIGNED_IN");
    SocialLoginActivity login = open(builder);
    assertEquals(start.app.getString(R.string.login_welcome),
        ((TextView) login.findViewById(R.id.login_welcome_text)).getText().toString());
    SignIn.from(login);
    assertTrue(loginSystem.isSignedIn());
    assertTrue(told[0]);
    // A successful sign-in starts the builder's loginSuccessIntent from the login screen.
    assertEquals("test.SIGNED_IN", shadowOf(login).getNextStartedActivity().getAction());
    // The insecure client signs with the insecure signature, which the server accepts.
    assertNotNull(RatingsService.getInstance().fetchUserProfile(0, false).get());

    loginSystem.signOut();
    // Idling the main looper lets any work signOut posted run before the stored login_sid is
    // checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(loginSystem.isSignedIn());
    assertNull(start.app.getSharedPreferences("login", 0).getString("login_sid", null));
  }

  /**
   * Clicks the first button of the container, builds the help screen from the activity it started
   * and returns that screen's web view.
   */
  private WebView helpPage(ViewGroup buttons) {
    buttons.getChildAt(0).performClick();
    Intent help = shadowOf(start.app).getNextStartedActivity();
    WebHelpActivity page = Robolectric.buildActivity(WebHelpActivity.class, help).setup().get();
    return page.findViewById(com.appspot.swisscodemonkeys.R.id.web_view);
  }

  @Test
  public void theCreditsLoginScreenOpensItsHelpPageWithTheAccount() throws Exception {
    SocialLoginActivity login = open(PickupLoginActivity.createCreditsInfoConfig());
    assertEquals(start.app.getString(Strings.creditsWelcome),
        ((TextView) login.findViewById(R.id.login_welcome_text)).getText().toString());
    ViewGroup buttons = login.findViewById(Ids.loginButtonContainer);
    assertEquals(start.app.getString(Strings.creditsInfoButton),
        ((Button) buttons.getChildAt(0)).getText().toString());
    WebView page = helpPage(buttons);
    // Before sign-in the URL carries no user id; after it, the account id is appended as userid.
    assertEquals("http://www.site.example/info/credits?inapp", shadowOf(page).getLastLoadedUrl());
    // A page that fails to load gives way to the network error text.
    shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", "http://x/");
    assertTrue(shadowOf(page).getLastLoadData().data
        .contains(start.app.getString(com.appspot.swisscodemonkeys.R.string.network_error)));
    // Signing in changes only the URL of the next help page, not the one already open.
    SignIn.from(login);
    page = helpPage(buttons);
    assertEquals("http://www.site.example/info/credits?inapp&userid="
        + loginSystem.store.getAccountId(), shadowOf(page).getLastLoadedUrl());
    // The page's close link ends the help screen.
    Object app = shadowOf(page).getJavascriptInterface("app");
    Method close = app.getClass().getMethod("close");
    // setAccessible lets the reflective call through even when the registered object's class is
    // not public.
    close.setAccessible(true);
    close.invoke(app);
    // The web view's context is the help activity, so finishing it shows the close link ended the
    // screen.
    assertTrue(((Activity) page.getContext()).isFinishing());
  }

  @Test
  public void aProviderButtonOfTheLoginActivitySignsInAndItShowsTheUser() {
    // Logging out first makes the status start at " not logged in" whatever an earlier test left.
    AuthManager.instance.logout();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    TextView status = login.findViewById(ViewIds.login_status);
    assertEquals(" not logged in", status.getText().toString());
    login.findViewById(ViewIds.twitter_button).performClick();
    // The provider click finishes the screen at once; idling then lets the sign-in complete before
    // the user is read.
    assertTrue(login.isFinishing());
    shadowOf(Looper.getMainLooper()).idle();
    UserInfo user = AuthManager.instance.getUser();
    assertTrue(user.getId().startsWith("twitter:"));
    assertEquals(" logged in as Local User " + user.getId(), status.getText().toString());
    // The extra button logs the user out, which the status text shows right away.
    login.findViewById(ViewIds.extra_button).performClick();
    assertEquals(" not logged in", status.getText().toString());
  }

  /** A screen that follows the login system through ActivityLoginHelper. */
  public static class FollowingActivity extends Activity implements LoginCallbacks {
    final List<String> calls = new ArrayList<String>();

    @Override
    public void onLoggedIn() {
      calls.add("in");
    }

    @Override
    public void onLoggedOut() {
      calls.add("out");
    }
  }

  @Test
  public void theLoginHelperStartsTheLoginScreenAndReportsSignInAndOut() throws Exception {
    FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class).setup().get();
    // With no account, requireLogin starts SocialLoginActivity from the following screen.
    new ActivityLoginHelper(following).requireLogin();
    Intent started = shadowOf(following).getNextStartedActivity();
    assertEquals(SocialLoginActivity.class.getName(), started.getComponent().getClassName());
    SignIn.from(Robolectric.buildActivity(SocialLoginActivity.class, started).setup().get());
    loginSystem.signOut();
    shadowOf(Looper.getMainLooper()).idle();
    // The helper must report exactly one sign-in and then one sign-out.
    assertEquals(Arrays.asList("in", "out"), following.calls);
  }

  @Test
  public void aWrongSignatureIsRefusedAndShownAsAToast() throws Exception {
    SignIn.from(open(new LoginIntentBuilder()));
    // A forged insecure signature makes the server refuse the call; callOrToast then returns null
    // and shows the server's message as a toast.
    loginSystem.store.prefs.edit().putString("insecure_sig", "forged").commit();
    assertNull(ServiceCalls.callOrToast(start.app,
        RatingsService.getInstance().fetchUserProfile(0, false)));
    assertEquals("Invalid signature", ShadowToast.getTextOfLatestToast());
    // The secure client carries the secure signature, which the server checks the same way.
    loginSystem.store.prefs.edit().putString("secure_sig", "forged").commit();
    // A new login screen's provider click goes through the secure client, so the forged secure
    // signature gives a second toast and the screen stays open.
    SocialLoginActivity again = Robolectric.buildActivity(SocialLoginActivity.class).setup().get();
    again.findViewById(R.id.login_facebook_button).performClick();
    AppStart.waitFor(() -> ShadowToast.shownToastCount() == 2);
    assertEquals("Invalid signature", ShadowToast.getTextOfLatestToast());
    assertFalse(again.isFinishing());
  }
}
