package com.calravik.retail.android.util;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.model.Trigger;

/**
 * Generic filter interface for notifications.
 */
public interface NotificationFilter
{
	/**
	 * Converts a trigger into a notification to be shown by Plot.
	 *
	 * @param trigger to be notified about
	 */
	FilterableNotification toNotification(Trigger trigger);

	/**
	 * Return true if the filter accepts the notification.
	 */
	boolean accepts(FilterableNotification n);
}
