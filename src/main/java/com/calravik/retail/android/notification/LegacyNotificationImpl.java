/*
 * On pre-Honeycomb devices, fills the builder's own Notification with title, text and content
 * intent, and returns that same object. Repeated builds therefore change one Notification.
 */
package com.calravik.retail.android.notification;

import android.app.Notification;

/**
 * Implementation for Android versions older than Honeycomb.
 */
final class LegacyNotificationImpl implements NotificationImpl {

    @SuppressWarnings("deprecation")
    @Override
    public Notification build(NotificationBuilder builder) {
        Notification notification = builder.notification;
        notification.setLatestEventInfo(builder.context, builder.contentTitle, builder.contentText,
                builder.contentIntent);
        // Any positive priority sets FLAG_HIGH_PRIORITY.
        if (builder.priority > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
