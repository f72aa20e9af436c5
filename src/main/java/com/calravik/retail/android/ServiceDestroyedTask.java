/*
 * Cancels the service's timer if one is present, then clears its timer and timer-task references
 * through the service's static helpers.
 */
package com.calravik.retail.android;

/** Stops the delayed-task timer of a destroyed service. */
final class ServiceDestroyedTask implements Runnable {
  final PlotBackgroundService service;

  ServiceDestroyedTask(PlotBackgroundService service) {
    this.service = service;
  }

  @Override
  public void run() {
    // The timer may be null, so only the cancel is guarded; both clears run either way.
    if (service.timer != null) {
      service.timer.cancel();
    }
    PlotBackgroundService.clearTimer(service);
    PlotBackgroundService.clearTimerTask(service);
  }
}
