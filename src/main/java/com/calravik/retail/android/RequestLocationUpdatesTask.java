package com.calravik.retail.android;

/** Starts a location cycle while the service is enabled, else stops. */
final class RequestLocationUpdatesTask implements Runnable {
  final PlotBackgroundService service;

  RequestLocationUpdatesTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (service.graph.getPreferences().getServiceEnabled().orElse(false)) {
      service.graph.getLocationHandler().handleLocation(service.listener);
    } else {
      PlotBackgroundService.stopLocationUpdates(service);
    }
  }
}
