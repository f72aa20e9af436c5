/*
 * Treats the device as available only while it is charging or its battery reports full, as read
 * from the sticky battery broadcast.
 */
package com.calravik.retail.android.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.calravik.retail.android.contracts.Availability;

public final class BatteryChargingChecker implements Availability {
  private final Context context;

  
  public BatteryChargingChecker(Context context) {
    this.context = context;
  }

  @Override
  public boolean isAvailable() {
    // Check if charging
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // A null receiver registers nothing and just returns the last sticky battery intent, which may
    // be null; in that case the check answers false.
    Intent batteryStatus = context.registerReceiver(null, filter);

    boolean charging = false;
    if (batteryStatus != null) {
      int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
      charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
    return charging;
  }
}
