package com.calravik.retail.android;

import java.util.TimerTask;

/** Fires 500 ms after the last click or show command. */
final class DelayedTask extends TimerTask {
  final PlotBackgroundService service;

  DelayedTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    PlotBackgroundService.clearTimerTask(service);
    PlotBackgroundService.runDeferredTask(service);
  }
}
