/*
 * Stores an on/off flag for the service in named shared preferences under the key
 * PLOT_SERVICE_ENABLED, and reports through isEnabled whether the build is a debug build.
 */
package com.calravik.retail.android.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.calravik.retail.android.contracts.Toggle;
import com.calravik.retail.android.util.DebugFlag;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

public final class ServiceEnabledStore implements Toggle {
  private final Context context;
  private final String prefsName;

  public ServiceEnabledStore(Context context, String prefsName) {
    this.context = context;
    this.prefsName = prefsName;
  }

  private SharedPreferences getPreferences() {
    return context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
  }

  @Override
  public Option<Boolean> getEnabledFlag() {
    SharedPreferences prefs = getPreferences();
    // The contains check tells an unset flag apart from a stored false: unset gives none, stored
    // false gives some(false).
    if (prefs.contains("PLOT_SERVICE_ENABLED")) {
      return new SomeOption<>(prefs.getBoolean("PLOT_SERVICE_ENABLED", false));
    }
    return NoneOption.getInstance();
  }

  @Override
  public void setEnabledFlag(boolean enabled) {
    SharedPreferences.Editor editor = getPreferences().edit();
    editor.putBoolean("PLOT_SERVICE_ENABLED", enabled);
    // commit writes synchronously, so the value is persisted when this returns.
    editor.commit();
  }

  @Override
  public boolean isEnabled() {
    return DebugFlag.isDebugBuild(context);
  }
}
