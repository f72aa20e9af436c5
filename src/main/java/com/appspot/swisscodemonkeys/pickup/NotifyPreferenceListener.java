/*
 * Groups notification preference changes. Each change marks a refresh as pending, logs an
 * analytics event with the key and 1 or 0, and schedules ResetNotifyRunnable 3 seconds later. The
 * change itself is always accepted.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.preference.Preference;

/**
 * Listens to changes in the notification preferences.
 */
final class NotifyPreferenceListener implements Preference.OnPreferenceChangeListener {
	final AbstractPreferencesActivity activity;
	
	NotifyPreferenceListener(final AbstractPreferencesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onPreferenceChange(final Preference pref, final Object newVal) {
		activity.notifyPending.set(true);
		vw.Analytics.trackEvent("not", 
				"set_" + pref.getKey(), "", ((Boolean) newVal) ? 1L : 0L);
		activity.handler.postDelayed(new ResetNotifyRunnable(this), 3000L);
		return true;
	}
}
