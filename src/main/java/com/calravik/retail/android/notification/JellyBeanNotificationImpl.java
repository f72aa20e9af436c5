/*
 * Builds the platform notification on Jelly Bean and later in a fixed order.
 * NotificationCompatBuilder first copies all the builder's fields, each action is then added in
 * list order, then at most one expanded style is attached according to the Style subclass, and
 * finally the framework builder produces the Notification. The style has to be attached before
 * build() for it to shape the result.
 */
package com.calravik.retail.android.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.ArrayList;

/**
 * Implementation for Jelly Bean and higher; also applies the actions and the expanded styles.
 */
final class JellyBeanNotificationImpl implements NotificationImpl {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Notification build(NotificationBuilder builder) {
        // A single constructor call passes priority, sub text, chronometer and progress, which the
        // older paths drop.
        NotificationCompatBuilder frameworkBuilder = new NotificationCompatBuilder(builder.context,
                builder.notification, builder.contentTitle, builder.contentText, builder.contentInfo,
		        builder.contentView, builder.number, builder.contentIntent, builder.fullScreenIntent,
                builder.largeIcon, builder.progressMax, builder.progress, builder.progressIndeterminate,
                builder.usesChronometer, builder.priority, builder.subText);

        // actions starts as an empty list in NotificationBuilder, so with no actions this loop
        // does nothing.
        for (NotificationAction action : builder.actions) {
            int icon = action.icon;
            CharSequence title = action.title;
            PendingIntent actionIntent = action.actionIntent;

            frameworkBuilder.builder.addAction(icon, title, actionIntent);
        }

        final Style style = builder.style;
        // A null style leaves the plain layout; any Style subclass other than these three is
        // ignored.
        if (style != null) {
			if (style instanceof BigTextStyle) {
				final BigTextStyle bigTextStyle = (BigTextStyle) style;

				final CharSequence bigTitle = bigTextStyle.title;
				final boolean showSummary = bigTextStyle.showSummary;
				final CharSequence summaryText = bigTextStyle.summaryText;
				final CharSequence bigText = bigTextStyle.bigText;

				// Constructing the framework style with the builder attaches it, so the local
				// variable needs no further use for the style to apply at build().
				Notification.BigTextStyle iconStyle = new Notification.BigTextStyle(frameworkBuilder.builder)
						.setBigContentTitle(bigTitle)
						.bigText(bigText);

				// The summary is set only when showSummary is true, so a summaryText is dropped
				// otherwise.
				if (showSummary) {
					iconStyle.setSummaryText(summaryText);
				}
			} else if (style instanceof InboxStyle) {
				final InboxStyle inboxStyle = (InboxStyle) style;

				final CharSequence inboxTitle = inboxStyle.title;
				final boolean showSummary = inboxStyle.showSummary;
				final CharSequence summaryText = inboxStyle.summaryText;
				final ArrayList<CharSequence> lines = inboxStyle.lines;

				// The wrapper attaches the inbox style and adds each line in list order.
				frameworkBuilder.setInboxStyle(inboxTitle, showSummary, summaryText, lines);

			} else if (style instanceof PictureStyle) {
				final PictureStyle pictureStyle = (PictureStyle) style;

				final CharSequence pictureTitle = pictureStyle.title;
				final boolean showSummary = pictureStyle.showSummary;
				final CharSequence summaryText = pictureStyle.summaryText;
				final Bitmap bigPicture = pictureStyle.bigPicture;

				// As with big text, the constructor attaches this style to the framework builder.
				Notification.BigPictureStyle bigPicStyle = new Notification.BigPictureStyle(frameworkBuilder.builder)
						.setBigContentTitle(pictureTitle)
						.bigPicture(bigPicture);

				if (showSummary) {
					bigPicStyle.setSummaryText(summaryText);
				}
			}
		}

        // build() applies whichever style was attached above.
        return frameworkBuilder.builder.build();
    }
}
