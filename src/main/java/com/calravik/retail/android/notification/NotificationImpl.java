package com.calravik.retail.android.notification;

import android.app.Notification;

/**
 * Builds a platform {@link Notification} from a {@link NotificationBuilder}.
 */
public interface NotificationImpl {
    /**
     * The legacy implementation changes and returns builder.notification itself. The others return
     * a new object.
     */
    Notification build(NotificationBuilder builder);
}
