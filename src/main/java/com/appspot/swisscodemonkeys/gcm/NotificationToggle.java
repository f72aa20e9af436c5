/*
 * Acts on a change to the notifications switch. Turning it on first checks Google Play services;
 * if they are unavailable, it shows their error dialog, logs the event and returns false.
 * Otherwise the choice is logged and saved through GcmRegistrar.setEnabled, and true is returned.
 */
package com.appspot.swisscodemonkeys.gcm;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import vw.Analytics;

public final class NotificationToggle {
    public static boolean setNotificationsEnabled(Activity activity, Object newValue) {
        // newValue must be a non-null Boolean; anything else throws here.
        boolean enabled = (Boolean) newValue;

        if (enabled) {
            boolean gcmAvailable;

            // Show the error dialog from play services when they are unavailable
            int resultCode = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(activity);
            if (resultCode != ConnectionResult.SUCCESS) {
                GooglePlayServicesUtil.getErrorDialog(resultCode,
                        activity, 0).show();
                gcmAvailable = false;
            } else {
                gcmAvailable = true;
            }

            if (!gcmAvailable) {
                Analytics.trackEvent("not", "notavailable", "",
                        0L);
                return false;
            }

        }

        Analytics.trackEvent("not", "set", "",
                enabled ? 1L : 0L);
        GcmRegistrar.getInstance(activity).setEnabled(enabled);
        return true;
    }

}
