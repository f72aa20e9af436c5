package com.calravik.retail.android.notification;

/**
 * This class holds attributes controlling the visual style of notifications. Styles can
 * optionally be added to a Notification by calling {@link NotificationBuilder#setStyle(Style)}.
 * <p>
 * Subclasses of Style provide different formatting of the expanded notification. Styles are
 * only applied on Jelly Bean and higher.
 * </p>
 */
@SuppressWarnings("WeakerAccess")
public abstract class Style {
    /**
     * Title of the expanded notification.
     */
	@SuppressWarnings({"MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
    CharSequence   title;
    /**
     * If true, the expanded notification also shows {@link #summaryText}.
     */
    public boolean showSummary = false;
    /**
     * Summary text of the expanded notification, shown when {@link #showSummary} is true.
     */
    public CharSequence summaryText;

    /**
     * The NotificationBuilder this style is attached to; set by {@link NotificationBuilder#setStyle(Style)}.
     */
	@SuppressWarnings("unused")
    NotificationBuilder builder;
}
