package com.calravik.retail.android.notification;

import android.app.PendingIntent;

/**
 * Only the Jelly Bean implementation reads actions. Older Android versions drop them.
 */
public final class NotificationAction {
    /**
     * Intent to send when the user clicks the action button presented by this notification.
     */
    public PendingIntent actionIntent;
    /**
     * Resource ID of a drawable to represent this action.
     */
    public int icon;
    /**
     * Text to show to the user for this action.
     */
    public CharSequence title;
}
