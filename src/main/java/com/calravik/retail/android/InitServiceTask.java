package com.calravik.retail.android;

import android.content.Intent;
import com.calravik.retail.android.contracts.Preferences;

/**
 * Stores the token, the app cooldown and, on the first run, the enabled flag; reports the device
 * state and starts or stops the location loop.
 */
final class InitServiceTask implements Runnable {
  final PlotBackgroundService service;
  final Intent intent;

  InitServiceTask(PlotBackgroundService service, Intent intent) {
    this.service = service;
    this.intent = intent;
  }

  @Override
  public void run() {
    Preferences settings = service.graph.getPreferences();
    String token = intent.getStringExtra("public_token");
    if (token != null && !token.equals(settings.getPublicKey().orElse(null))) {
      // A new token: what was loaded or collected under the old one is dropped.
      service.graph.getServiceController().stopAll();
      service.graph.getNotificationCallbacks().clear();
      settings.setPublicKey(token);
    }
    if (intent.hasExtra("cooldown_period")) {
      settings.setCooldownPeriod(intent.getIntExtra("cooldown_period", 0));
    }
    if (settings.getServiceEnabled().isEmpty()) {
      settings.setServiceEnabled(intent.getBooleanExtra("enable_on_first_run", true));
    }
    service.graph.getStateTask().run();
    if (settings.getServiceEnabled().orElse(false)) {
      service.graph.getLocationHandler().handleLocation(service.listener);
    } else {
      PlotBackgroundService.stopLocationUpdates(service);
    }
  }
}
