/*
 * Runs BackgroundUpdater's refresh and records the outcome through owner.store. It then clears the
 * owner's running flag so another update may start.
 */
package appbrain.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Runs the update in the background and stores the outcome.
 */
final class CounterUpdateTask implements Runnable {
  public void run() {
    try {
      owner.refresh(context);
      // No error
      owner.store(time, 0, 0, prefs);
    } catch (Exception e) {
      e.printStackTrace();
      // On failure the last success time is kept, this attempt's time is recorded, and the stored
      // failure count grows by one, for example from 2 to 3.
      owner.store(
          prefs.getLong(owner.timeKey, 0),
          time,
          prefs.getLong(owner.countKey, 0) + 1, prefs);
    }
    owner.running.set(false);
  }

  final BackgroundUpdater owner;
  final Context context;
  final long time;
  final SharedPreferences prefs;

  CounterUpdateTask(BackgroundUpdater owner,
      Context context, long time, SharedPreferences prefs) {
    this.owner = owner;
    this.context = context;
    this.time = time;
    this.prefs = prefs;
  }
}
