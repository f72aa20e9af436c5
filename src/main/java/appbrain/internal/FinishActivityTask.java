/*
 * Wraps an activity so that its finish call can be handed around and run later as a Runnable.
 */
package appbrain.internal;

import android.app.Activity;

/**
 * Runnable that finishes an activity.
 */
public final class FinishActivityTask implements Runnable {
  public FinishActivityTask(Activity activity) {
    this.activity = activity;
  }

  public void run() {
    activity.finish();
  }

  final Activity activity;
}
