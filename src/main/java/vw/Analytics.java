// Stand-in: the analytics service this app reported to can't be had, so events and page views
// are recorded locally, in the log under the tag "Analytics".
package vw;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Records analytics events and page views. */
public final class Analytics {
  private static final String TAG = "Analytics";
  private static String app = "";

  public static void initialize(Context context) {
    app = context.getPackageName();
  }

  public static void init(Context context) {
    initialize(context);
  }

  public static void logEvent(String category, String action, String label, long value) {
    Log.i(TAG, app + " event " + category + "/" + action + "/" + label + "=" + value);
  }

  public static void trackEvent(String category, String action, String label, long value) {
    logEvent(category, action, label, value);
  }

  public static void trackPage(String page) {
    Log.i(TAG, app + " page " + page);
  }

  public static void trackActivity(Activity activity) {
    trackPage(activity.getClass().getName());
  }
}
