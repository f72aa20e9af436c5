/*
 * Opens a dialog titled with the registered app name, with the footer as its message and an OK
 * button that only closes it.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;

/** Shows the app's name and footer. */
final class AboutAction implements Runnable {
  final PickupActivity activity;

  AboutAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Null until AppConfig.register has run, so this needs a registered config.
    AppConfig config = AppConfig.getInstance();
    new AlertDialog.Builder(activity).setTitle(config.appName).setMessage(config.footer)
        .setPositiveButton(android.R.string.ok, null).show();
  }
}
