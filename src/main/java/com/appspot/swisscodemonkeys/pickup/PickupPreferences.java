/*
 * Preferences screen that loads its entries from an XML resource and starts the store activity
 * with a fixed item key when the ad-removal entry is tapped.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.pickup.store.StoreActivity;

/**
 * The Preferences Activity.
 */
public class PickupPreferences extends AbstractPreferencesActivity {
	@Override
	protected final void loadPreferences() {
		addPreferencesFromResource(R.xml.preferences);
		super.loadPreferences();
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
			Preference preference) {
		if (preference.hasKey() && preference.getKey().equals("disable_ads")) {
			StoreActivity.start(this, "no-ads-30");
		}
		// The tap still reaches the superclass, so default preference handling runs after the
		// store is started.
		return super.onPreferenceTreeClick(preferenceScreen, preference);
	}
}
