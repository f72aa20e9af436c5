/*
 * Builds a platform notification on Ice Cream Sandwich devices, following the Honeycomb path. It
 * copies NotificationBuilder fields and base-Notification values into a framework
 * Notification.Builder, and also passes the progress settings. Actions, style, priority, sub text
 * and chronometer are still left out.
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
 * Implementation for Ice Cream Sandwich, based on the framework {@link Notification.Builder}; adds progress.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class IceCreamNotificationImpl implements NotificationImpl {
    @Override
    public Notification build(NotificationBuilder builder) {
        Notification notif = builder.notification;
        Context context = builder.context;
        CharSequence contentTitle = builder.contentTitle;
        CharSequence contentText = builder.contentText;
        CharSequence contentInfo = builder.contentInfo;
        // builder.contentView is used as the ticker view, and notif.contentView as the content.
        RemoteViews tickerView = builder.contentView;
        int number = builder.number;
        PendingIntent contentIntent = builder.contentIntent;
        PendingIntent fullScreenIntent = builder.fullScreenIntent;
        Bitmap largeIcon = builder.largeIcon;
        // These three values go to setProgress. With their default values of 0, 0 and false, no
        // progress bar is shown.
        int mProgressMax = builder.progressMax;
        int mProgress = builder.progress;
        boolean mProgressIndeterminate = builder.progressIndeterminate;

        Notification.Builder frameworkBuilder = new Notification.Builder(context);

        // The second setFullScreenIntent argument comes from FLAG_HIGH_PRIORITY in notif.flags,
        // not from builder.priority.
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
                .setNumber(number)
                .setProgress(mProgressMax, mProgress, mProgressIndeterminate);

        // getNotification is used because build() only exists from Jelly Bean on.
        return frameworkBuilder.getNotification();
    }

}
