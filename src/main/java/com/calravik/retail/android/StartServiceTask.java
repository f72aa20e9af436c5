package com.calravik.retail.android;

/** Enables the service; the location request follows in onStartCommand. */
final class StartServiceTask implements Runnable {
  final PlotBackgroundService service;

  StartServiceTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.graph.getPreferences().setServiceEnabled(true);
  }
}
