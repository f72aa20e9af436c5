package com.appspot.swisscodemonkeys.pickup;

import android.preference.Preference;

/**
 * Listener for checkbox-like preferences that invokes the right callback
 * whenever they are changed.
 */
final class PreferenceToggleListener implements Preference.OnPreferenceChangeListener {

	final AbstractPreferencesActivity activity;

	PreferenceToggleListener(final AbstractPreferencesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(final Preference preference,
			final Object newValue) {
		// newValue must be a Boolean; it is passed straight through, and the change is always
		// accepted.
		AbstractPreferencesActivity.onGeofencingPreferenceChange((Boolean) newValue);
		return true;
	}
}
