/*
 * Preference listener that passes each new value to NotificationToggle.setNotificationsEnabled;
 * when that returns false, the preference keeps its old value.
 */
package com.appspot.swisscodemonkeys.gcm;

import android.app.Activity;
import android.preference.Preference;

public final class PreferenceChangeHandler implements Preference.OnPreferenceChangeListener {
    final Activity activity;

    public PreferenceChangeHandler(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
        return NotificationToggle.setNotificationsEnabled(activity, newValue);
    }
}
