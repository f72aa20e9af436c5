package com.calravik.retail.android.util;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.model.Trigger;

/**
 * The SDK's own filter: it turns a trigger into its notification and takes none for itself, so
 * every notification goes on to the app's filter or to display.
 */
public final class TriggerNotificationFilter implements NotificationFilter {
  @Override
  public FilterableNotification toNotification(Trigger trigger) {
    return new FilterableNotification(trigger.getId(), trigger.getMessage(), trigger.getData());
  }

  @Override
  public boolean accepts(FilterableNotification n) {
    return false;
  }
}
