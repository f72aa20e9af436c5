package appbrain.internal;

import vw.Analytics;

/**
 * Logs a "feedback_market" event with the feedback type and the boolean
 * result as its value.
 */
final class FeedbackMarketCallback implements cmn.Callback {
  FeedbackMarketCallback(String feedbackType) {
    this.feedbackType = feedbackType;
  }

  @Override
  public void onResult(Object obj) {
    // The type chosen at setup tags each event; true logs 1, false 0.
    Analytics.logEvent(
        "feedback_market",
        feedbackType,
        "",
        (Boolean) obj ? 1 : 0);
  }

  final String feedbackType;
}
