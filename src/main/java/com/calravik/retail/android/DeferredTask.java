package com.calravik.retail.android;

/** Stops a disabled service once clicks and shows are handled. */
final class DeferredTask implements Runnable {
  final PlotBackgroundService service;

  DeferredTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (!service.graph.getPreferences().getServiceEnabled().orElse(false)) {
      service.stopSelf();
    }
  }
}
