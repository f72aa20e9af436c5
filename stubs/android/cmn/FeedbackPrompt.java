package cmn;

/**
 * Stand-in for the ad SDK's rate-this-app prompt. It keeps the prompt's settings (text, rating
 * cutoff, when and how often, the simple form's title and message, who hears the answer) and
 * shows no prompt.
 */
public final class FeedbackPrompt {
  static String text;
  static double cutoff;
  static String after;
  static int period;
  static int maxShow;
  static boolean simple;
  static String simpleTitle;
  static String simpleMessage;
  static Callback marketCallback;

  private FeedbackPrompt() {}

  public static void configure(String text, double cutoff, String after, int period, int maxShow,
      boolean simple, String simpleTitle, String simpleMessage, Callback marketCallback) {
    FeedbackPrompt.text = text;
    FeedbackPrompt.cutoff = cutoff;
    FeedbackPrompt.after = after;
    FeedbackPrompt.period = period;
    FeedbackPrompt.maxShow = maxShow;
    FeedbackPrompt.simple = simple;
    FeedbackPrompt.simpleTitle = simpleTitle;
    FeedbackPrompt.simpleMessage = simpleMessage;
    FeedbackPrompt.marketCallback = marketCallback;
  }
}
