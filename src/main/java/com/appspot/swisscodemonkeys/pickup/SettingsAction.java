/*
 * Opens the settings screen whose activity class is configured in AppConfig.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;

/** Opens the app's settings screen. */
final class SettingsAction implements Runnable {
  final PickupActivity activity;

  SettingsAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // An explicit intent, so the target class must be declared in the app.
    activity.startActivity(new Intent(activity, AppConfig.getInstance().prefsClass));
  }
}
