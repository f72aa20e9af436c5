package appbrain.internal;

import cmn.Callback;

/**
 * Stand-in for the ad SDK's hooks that it calls back on a feedback click and on each activity it
 * tracks. The stand-in SDK shows nothing, so it only keeps them.
 */
final class FeedbackHooks {
  static Callback clickCallback;
  static Callback activityCallback;

  private FeedbackHooks() {}
}
