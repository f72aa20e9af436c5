/*
 * Shares a recommendation of the app as plain text through the system chooser, with subject, text
 * and title taken from AppConfig's string resources.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;

/** Shares the app: the subject and text of the app's recommendation. */
final class ShareAction implements Runnable {
  final PickupActivity activity;

  ShareAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    AppConfig config = AppConfig.getInstance();
    // Plain-text ACTION_SEND: the subject comes from emailSubject and the body from footer.
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(config.emailSubject))
        .putExtra(Intent.EXTRA_TEXT, activity.getString(config.footer));
    // The chooser is titled with the app's name and lets the user pick the target app each time.
    activity.startActivity(Intent.createChooser(share, activity.getString(config.appName)));
  }
}
