/*
 * Builds the settings screen from two preference XML resources and routes changes of the
 * notifications toggle to a PreferenceChangeHandler.
 */
package com.appspot.swisscodemonkeys.yomomma;

import cmn.SCMPreferenceActivity;

import com.appspot.swisscodemonkeys.gcm.PreferenceChangeHandler;

public class Prefs extends SCMPreferenceActivity {
  @Override
  protected final void addPreferences() {
    this.addPreferencesFromResource(R.xml.momma_preferences);
    this.addPreferencesFromResource(R.xml.notification_preferences);
    // This lookup must follow the resource loading above, because findPreference returns null for
    // a key not yet added.
    findPreference("pref_enable_notifications").setOnPreferenceChangeListener(
        new PreferenceChangeHandler(this));
  }
}
