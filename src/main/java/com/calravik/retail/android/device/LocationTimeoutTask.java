/*
 * Ends one location wait: when run, it stops the waiter's updates, cancels its timer and passes
 * the stored result to the callback.
 */
package com.calravik.retail.android.device;

import android.location.Location;

import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.Option;

import java.util.TimerTask;

final class LocationTimeoutTask extends TimerTask {
  public LocationTimeoutTask(LocationFixWaiter owner, Option<Location> result) {
    this.owner = owner;
    if (result == null) {
      throw new NullPointerException();
    }
    this.result = result;
  }

  final LocationFixWaiter owner;
  private final Option<Location> result;

  @Override
  public void run() {
    try {
      // Stop all processing
      owner.stopUpdates();
      owner.timer.cancel();

      owner.callback.onLocation(result);
    }
    catch (Exception e) {
      // Errors from the callback are logged rather than thrown, so they do not escape into the
      // timer thread or the caller.
      Logger.logError(owner.provider.context, "Plot/SystemLocationDao", "Error in location callback", e);
    }
  }
}
