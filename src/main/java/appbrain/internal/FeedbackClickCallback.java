package appbrain.internal;

import vw.Analytics;

/**
 * Logs an "int_click" event with the boolean result as its value.
 */
final class FeedbackClickCallback implements cmn.Callback {
  @Override
  public void onResult(Object obj) {
    // A null result throws on unboxing; true logs 1, false 0.
    Analytics.logEvent(
        "int_click",
        com.appbrain.g.a().a("i_id", "new_green"),
        "",
        (Boolean) obj ? 1 : 0);
  }
}
