package cmn;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's offer shown when the user leaves the app. It never shows an ad: the
 * offer is never due and never shown, so the caller goes on to finish.
 */
public final class ExitOffer {
  private ExitOffer() {}

  public static boolean isDue(Activity activity, SharedPreferences prefs) {
    return false;
  }

  public static boolean showIfDue(Activity activity, SharedPreferences prefs) {
    return false;
  }
}
