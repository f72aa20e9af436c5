package com.calravik.retail.android;

/** Cancels the watchdog once location requests are cancelled, and stops. */
final class LocationRequestCancelledTask implements Runnable {
  final PlotBackgroundService service;

  LocationRequestCancelledTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.graph.getWatchdog().onCancel();
    service.stopSelf();
  }
}
