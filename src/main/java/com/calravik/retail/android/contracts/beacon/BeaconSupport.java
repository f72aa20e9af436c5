/*
 * Decides whether beacon ranging can run on this device and holds the shared ranging service that
 * AltBeaconRanger creates lazily.
 */
package com.calravik.retail.android.contracts.beacon;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class BeaconSupport {

    /**
     * Static and package-private, so one service serves every ranger in the process; it stays null
     * until the first supported startRanging.
     */
    static BeaconRangingService sBeaconInterface;

    public static boolean isBeaconSupported(final Context context) {
        // Needs API level 18 or higher; older versions return false before any other check.
        boolean verBeq18support = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
        if (!verBeq18support) {
            return false;
        } else {
            boolean hasAltBeaconClass = true;
            try {
                // Looking the AltBeacon class up by name makes a build without that library return
                // false.
                Class.forName("org.altbeacon.beacon.Beacon");
            } catch (ClassNotFoundException e) {
                hasAltBeaconClass = false;
            }

            if (!hasAltBeaconClass) {
                return false;
            } else {
                // Last, the device must report Bluetooth LE.
                return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
            }
        }
    }

}
