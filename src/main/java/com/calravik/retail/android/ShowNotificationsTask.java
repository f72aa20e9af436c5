/*
 * Runnable that, when run, hands both the filtered notifications and the full candidate list to
 * the refresh method of the notification callbacks held in the service graph.
 */
package com.calravik.retail.android;

import java.util.List;

/** Shows what the app's filter let through. */
final class ShowNotificationsTask implements Runnable {
  final PlotBackgroundService service;
  final List<FilterableNotification> filtered;
  final List<FilterableNotification> all;

  ShowNotificationsTask(PlotBackgroundService service, List<FilterableNotification> filtered, List<FilterableNotification> all) {
    this.service = service;
    this.filtered = filtered;
    this.all = all;
  }

  @Override
  public void run() {
    service.graph.getNotificationCallbacks().refresh(filtered, all);
  }
}
