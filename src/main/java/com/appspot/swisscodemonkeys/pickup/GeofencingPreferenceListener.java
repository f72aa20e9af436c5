/*
 * Reacts to the notifications switch. Turning it on reapplies the stored geofencing preference,
 * which defaults to true. Turning it off disables geofencing. In both cases the new value goes to
 * NotificationToggle, and its result decides whether the change is accepted.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.preference.Preference;
import android.preference.PreferenceManager;

import com.appspot.swisscodemonkeys.gcm.NotificationToggle;

/**
 * Activate or disable geofencing (depending on whether the user enabled
 * notifications or not).
 */
final class GeofencingPreferenceListener implements Preference.OnPreferenceChangeListener {

	final AbstractPreferencesActivity activity;

	GeofencingPreferenceListener(final AbstractPreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference,
			final Object newValue) {
		// newValue must be a Boolean; any other type throws ClassCastException.
		if ((Boolean) newValue) {
			final boolean wasEnabled = PreferenceManager
					.getDefaultSharedPreferences(activity).getBoolean(
							"pref_notify_geofencing",
							true);
			AbstractPreferencesActivity.onGeofencingPreferenceChange(wasEnabled);
		} else {
			AbstractPreferencesActivity.onGeofencingPreferenceChange(false);
		}
		return NotificationToggle.setNotificationsEnabled(activity, newValue);
	}
}
