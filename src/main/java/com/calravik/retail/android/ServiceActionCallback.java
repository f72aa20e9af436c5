package com.calravik.retail.android;

import com.calravik.retail.android.util.ActionCallback;

/** Ends a location cycle: makes sure the watchdog alarm is set. */
final class ServiceActionCallback implements ActionCallback {
  final PlotBackgroundService service;

  ServiceActionCallback(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void invoke() {
    service.graph.getWatchdog().onComplete();
  }
}
