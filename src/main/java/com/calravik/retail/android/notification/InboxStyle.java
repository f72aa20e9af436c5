package com.calravik.retail.android.notification;

import java.util.ArrayList;

/**
 * Restyle the notification content with a list of lines.
 * Note that this style only works on Jelly Bean and higher.
 *
 * @see NotificationBuilder#setStyle(Style)
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class InboxStyle extends Style {
    // Starts empty and non-null, so building can loop over it without a null check. With no lines,
    // nothing is added.
    ArrayList<CharSequence> lines = new ArrayList<>();
}
