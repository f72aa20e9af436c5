package com.calravik.retail.android;

import android.content.Context;

import com.calravik.retail.android.contracts.Marker;
import com.calravik.retail.android.core.matching.ServiceManager;
import com.calravik.retail.android.device.ServiceEnabledStore;

/** The SDK's public entry point. */
public final class Plot {
  /** Starts the SDK with the given configuration (init_service through ServiceManager). */
  public static void init(Context context, PlotConfiguration config) {
    manager(context).init(config);
  }

  /** Turns the location notifications on or off (start_service, stop_service). */
  public static void setEnabled(Context context, boolean enabled) {
    if (enabled) {
      manager(context).start();
    } else {
      manager(context).stop();
    }
  }

  private static ServiceManager manager(Context context) {
    ServiceEnabledStore enabled =
        new ServiceEnabledStore(context, MatchingCallbackImpl.setting(context, "preferences_name"));
    return new ServiceManager(enabled, new Marker() {}, context);
  }
}
