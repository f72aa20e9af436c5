package com.calravik.retail.android;

/** Lets the watchdog restart location updates that went silent. */
final class WatchdogTask implements Runnable {
  final PlotBackgroundService service;

  WatchdogTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.graph.getWatchdog().onResult(service.listener);
  }
}
