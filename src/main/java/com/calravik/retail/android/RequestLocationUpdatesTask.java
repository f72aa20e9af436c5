package com.calravik.retail.android;

/** Starts a location cycle while the service is enabled, else stops. */
final class RequestLocationUpdatesTask implements Runnable {
  final PlotBackgroundService service;

  RequestLocationUpdatesTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (service.locationManager.getPreferences().getServiceEnabled().orElse(false)) {
      service.locationManager.getLocationHandler().handleLocation(service.listener);
    } else {
      PlotBackgroundService.stopLocationUpdates(service);
    }
  }
}
