/*
 * Builds a platform notification on Honeycomb-level devices. It copies the NotificationBuilder
 * fields, and values set on its base Notification, into a framework Notification.Builder.
 * Progress, actions, style, priority, sub text and chronometer are not passed on this path.
 */
package com.calravik.retail.android.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Implementation for Honeycomb, based on the framework {@link Notification.Builder}.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
final class HoneycombNotificationImpl implements NotificationImpl {
    @Override
    public Notification build(NotificationBuilder builder) {
        Notification notif = builder.notification;
        Context context = builder.context;
        CharSequence contentTitle = builder.contentTitle;
        CharSequence contentText = builder.contentText;
        CharSequence contentInfo = builder.contentInfo;
        // builder.contentView becomes the ticker view, while the base notification's own
        // contentView becomes the content; these are two separate fields.
        RemoteViews tickerView = builder.contentView;
        int number = builder.number;
        PendingIntent contentIntent = builder.contentIntent;
        PendingIntent fullScreenIntent = builder.fullScreenIntent;
        Bitmap largeIcon = builder.largeIcon;

        Notification.Builder frameworkBuilder = new Notification.Builder(context);

        // Each flag test reads one bit of notif.flags. For example, flags holding only
        // FLAG_AUTO_CANCEL give auto-cancel true, and give false for ongoing, only-alert-once and
        // full-screen high priority.
        frameworkBuilder.setWhen(notif.when)
                .setSmallIcon(notif.icon, notif.iconLevel)
                .setContent(notif.contentView)
                .setTicker(notif.tickerText, tickerView)
                .setSound(notif.sound, notif.audioStreamType)
                .setVibrate(notif.vibrate)
                .setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS)
                .setOngoing((notif.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notif.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notif.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notif.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number);

        // getNotification is the build call on this API level, since build() only arrives with
        // Jelly Bean.
        return frameworkBuilder.getNotification();
    }
}
