/*
 * Contract to act on a filterable notification and on a dismissal.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.FilterableNotification;

public interface NotificationHandler {
    void handleNotification(FilterableNotification notification);
    void handleDismiss();
}
