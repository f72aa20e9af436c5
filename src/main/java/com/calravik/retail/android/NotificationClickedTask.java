/*
 * Runnable that, when run, passes one clicked notification and its pending intent to the show
 * method of the notification callbacks held in the service's graph.
 */
package com.calravik.retail.android;

import android.app.PendingIntent;

/** Handles a click on a shown notification. */
final class NotificationClickedTask implements Runnable {
  final PlotBackgroundService service;
  final FilterableNotification notification;
  final PendingIntent pendingIntent;

  NotificationClickedTask(PlotBackgroundService service, FilterableNotification notification, PendingIntent pendingIntent) {
    this.service = service;
    this.notification = notification;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public void run() {
    service.graph.getNotificationCallbacks().show(notification, pendingIntent);
  }
}
