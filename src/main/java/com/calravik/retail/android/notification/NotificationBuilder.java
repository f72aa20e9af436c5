package com.calravik.retail.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Collects the data of a notification. The {@link NotificationImpl} returned by
 * {@link NotificationBuilderHolder#getImpl()} turns it into a platform {@link Notification}.
 */
public final class NotificationBuilder {
    /**
     * Holds at most one style. setStyle keeps that style's builder field pointing back to this
     * builder.
     */
    Style style;
    Context context;
    public Notification notification;
    public PendingIntent contentIntent;
    PendingIntent fullScreenIntent;
    public CharSequence contentTitle;
    public CharSequence contentText;
    CharSequence contentInfo;
    RemoteViews contentView;
    int number;
    ArrayList<NotificationAction> actions = new ArrayList<>();
    int progressMax;
    int progress;
    boolean progressIndeterminate;
    int priority;
    boolean usesChronometer;
    Bitmap largeIcon;
    CharSequence subText;

    /**
     * Constructor.
     *
     * @param context The {@link android.content.Context Context} used to build the notification.
     */
    public NotificationBuilder(Context context) {
        this.context = context;

        // Set defaults to match the defaults of a Notification
        this.notification = new Notification();
        // The timestamp is fixed when the builder is constructed, not when the notification is
        // built.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        // Zero is the default priority. The legacy path only flags high priority when the value is
        // above zero.
        this.priority = 0;
    }

    /**
     * Sets the style of this builder and attaches this builder to the style.
     *
     * @param style The style to apply to this builder.
     * @return      This builder.
     */
    public NotificationBuilder setStyle(Style style) {
        // This check ends the recursion started by the call below. On re-entry this.style already
        // equals the style, so the call returns at once. Setting null leaves the old style's
        // builder field unchanged.
        if (this.style != style) {
            this.style = style;
            if (this.style != null) {
                Style style1 = this.style;
                if (style1.builder != this) {
                    style1.builder = this;
                    if (style1.builder != null) {
                        style1.builder.setStyle(style1);
                    }
                }
            }
        }
        return this;
    }
}
