package com.calravik.retail.android;

/** Disables the service and stops its location updates. */
final class StopServiceTask implements Runnable {
  final PlotBackgroundService service;

  StopServiceTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.graph.getPreferences().setServiceEnabled(false);
    PlotBackgroundService.stopLocationUpdates(service);
  }
}
