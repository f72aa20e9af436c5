package com.calravik.retail.android;

import android.content.Context;

import com.calravik.retail.android.contracts.Marker;
import com.calravik.retail.android.core.matching.ServiceManager;
import com.calravik.retail.android.device.ServiceEnabledStore;

/** The SDK's public entry point. */
public final class f {
  /** Starts the SDK with the given configuration (init_service through ServiceManager). */
  public static void a(Context context, v config) {
    ServiceEnabledStore enabled =
        new ServiceEnabledStore(context, MatchingCallbackImpl.setting(context, "preferences_name"));
    new ServiceManager(enabled, new Marker() {}, context).setListener(config);
  }
}
