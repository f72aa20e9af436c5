package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cmn.SCMPreferenceActivity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base of the preferences screen: the subclass adds its entries, then this hands the notification
 * entries their listeners. Notify changes reach the push registration in one batch.
 */
public abstract class AbstractPreferencesActivity extends SCMPreferenceActivity {
  private static Context appContext;
  final Handler handler = new Handler(Looper.getMainLooper());
  final AtomicBoolean notifyPending = new AtomicBoolean();

  @Override
  protected final void addPreferences() {
    appContext = getApplicationContext();
    loadPreferences();
  }

  protected void loadPreferences() {
    findPreference("pref_enable_notifications").setOnPreferenceChangeListener(
        new GeofencingPreferenceListener(this));
    findPreference("pref_notify_geofencing").setOnPreferenceChangeListener(
        new PreferenceToggleListener(this));
    findPreference("pref_notify_comments").setOnPreferenceChangeListener(
        new NotifyPreferenceListener(this));
  }

  /** Turns the location notifications SDK on or off. */
  static void onGeofencingPreferenceChange(boolean enabled) {
    com.calravik.retail.android.Plot.setEnabled(appContext, enabled);
  }
}
