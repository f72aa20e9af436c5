/*
 * Wraps a framework Notification.Builder for Jelly Bean and later. The constructor copies every
 * field passed in, plus values from the base Notification, into the builder in one chain, and
 * setInboxStyle attaches an inbox style to it. JellyBeanNotificationImpl then adds actions and
 * other styles to the same builder field and calls build on it.
 */
package com.calravik.retail.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Wraps a framework {@link Notification.Builder} filled with the data of a notification, for Jelly Bean and higher.
 */
/* package */ final class NotificationCompatBuilder {
    /**
     * Package-private, so the caller can add actions, attach styles and build directly on it.
     */
    Notification.Builder builder;

    @SuppressWarnings("SameParameterValue")
    public NotificationCompatBuilder(Context context, Notification n, CharSequence contentTitle,
			CharSequence contentText, CharSequence contentInfo, RemoteViews tickerView, int number,
			PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax,
                                     int progress, boolean progressIndeterminate, boolean useChronometer, int priority,
                                     CharSequence subText) {
        // FLAG_HIGH_PRIORITY only feeds the full-screen intent's high-priority argument, while
        // setPriority takes the separate priority parameter. Flags are otherwise decoded bit by
        // bit into the boolean setters.
        builder = new Notification.Builder(context)
                .setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContent(n.contentView)
                .setTicker(n.tickerText, tickerView)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setContentInfo(contentInfo)
                .setContentIntent(contentIntent)
                .setDeleteIntent(n.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (n.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon)
                .setNumber(number)
                .setUsesChronometer(useChronometer)
                .setPriority(priority)
                .setProgress(progressMax, progress, progressIndeterminate);
    }

    public void setInboxStyle(CharSequence inboxTitle, boolean showSummary, CharSequence summaryText,
			ArrayList<CharSequence> lines) {
        // Constructing the InboxStyle with the builder attaches it, so nothing needs to be
        // returned. A later style attached to the same builder replaces this one.
        final Notification.InboxStyle inboxStyle = new Notification.InboxStyle(builder)
                .setBigContentTitle(inboxTitle);

        // The summary is set only when showSummary is true.
        if (showSummary) {
            inboxStyle.setSummaryText(summaryText);
        }

        // Lines are added in list order; an empty list leaves only the title and the optional
        // summary.
        for (CharSequence line : lines) {
            inboxStyle.addLine(line);
        }
    }
}
