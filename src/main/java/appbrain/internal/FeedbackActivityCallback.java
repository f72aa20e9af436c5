package appbrain.internal;

import android.app.Activity;
import vw.Analytics;

/**
 * Passes the given activity on to analytics.
 */
final class FeedbackActivityCallback implements cmn.Callback {
  @Override
  public void onResult(Object obj) {
    // The cast throws if the result is not an Activity.
    Activity activity = (Activity) obj;
    Analytics.trackActivity(activity);
  }
}
