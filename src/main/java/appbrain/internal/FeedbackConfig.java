/*
 * Installs analytics callbacks for the feedback prompt and configures the prompt from remote
 * settings, each of which is read with a default.
 */
package appbrain.internal;

import cmn.FeedbackPrompt;

/**
 * Static helper class to perform the initial feedback dialog setup.
 */
public final class FeedbackConfig {
  /**
   * Returns the default when the key is absent or its value does not parse as a double, so a bad
   * setting never aborts setup.
   */
  private static double getDoubleSetting(com.appbrain.w conf, String key, double defaultVal) {
    double result = defaultVal;
    String valueStr = conf.a(key);
    if (valueStr != null) {
      try {
        result = Double.parseDouble(valueStr);
      } catch (Exception e) {
        // Keep default.
      }
    }
    return result;
  }

  public static void setupFeedback() {
    FeedbackHooks.clickCallback = new FeedbackClickCallback();
    FeedbackHooks.activityCallback = new FeedbackActivityCallback();
    com.appbrain.w feedbackConfig = com.appbrain.g.a();
    final double cutoff = getDoubleSetting(feedbackConfig, "feedback_cutoff", 3.9);
    // Integer settings are parsed as doubles and truncated, so a value of 3.7 gives 3.
    final int period = (int) getDoubleSetting(feedbackConfig, "feedback_period", 3);
    final int maxshow = (int) getDoubleSetting(feedbackConfig, "feedback_maxshow", 3);
    final String simpleTitle = feedbackConfig.a("feedback_simple_title", null);
    final String simpleMessage = feedbackConfig.a("feedback_simple_message", null);
    final double simplePercentage = getDoubleSetting(feedbackConfig, "feedback_simple_percentage", 0.0);
    String simpleString = feedbackConfig.a("feedback_text", null);
    // Math.random falls below the percentage with that probability, so 0.25 picks the simple
    // prompt about a quarter of the time, and the default 0.0 never picks it.
    boolean simple = Math.random() < simplePercentage;
    final String feedbackType = simple ? "simple" : "full";
    FeedbackPrompt.configure(
        simpleString,
        cutoff,
        feedbackConfig.a("feedback_after", null),
        period,
        maxshow,
        simple,
        simpleTitle,
        simpleMessage,
        new FeedbackMarketCallback(feedbackType));
  }
}
