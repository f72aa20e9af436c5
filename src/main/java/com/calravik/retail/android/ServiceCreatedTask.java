package com.calravik.retail.android;

import com.calravik.retail.android.util.Logger;

/** Runs first on the executor once the service is created. */
final class ServiceCreatedTask implements Runnable {
  final PlotBackgroundService service;

  ServiceCreatedTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    Logger.logDebug(service, "Plot/PlotBackgroundService", "Service created");
  }
}
