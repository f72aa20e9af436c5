package com.calravik.retail.android.notification;

/**
 * Restyle the notification content with a large block of text.
 * Note that this style only works on Jelly Bean and higher. 
 */
@SuppressWarnings("WeakerAccess")
public final class BigTextStyle extends Style {
    /**
     * Text that is displayed in the detail area of the expanded notification.
     */
    public CharSequence bigText;
}
