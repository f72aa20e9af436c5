/*
 * Chooses one NotificationImpl when the class is first loaded, testing the running SDK level
 * against thresholds from highest to lowest.
 */
package com.calravik.retail.android.notification;

import android.os.Build;

/**
 * Selects the {@link NotificationImpl} that matches the Android version the app runs on.
 */
public final class NotificationBuilderHolder {
    private static NotificationImpl impl;

	static {
        // Example: SDK 15 fails the Jelly Bean test (16) and passes Ice Cream Sandwich (14), so it
        // gets IceCreamNotificationImpl. Levels below 11 fall through to the legacy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new JellyBeanNotificationImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            impl = new IceCreamNotificationImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            impl = new HoneycombNotificationImpl();
        } else {
            impl = new LegacyNotificationImpl();
        }
    }

    public static NotificationImpl getImpl() {
        return impl;
    }
}
