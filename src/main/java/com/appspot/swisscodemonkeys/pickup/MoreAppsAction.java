/*
 * Opens the app store's search for this app's name and toasts a short message when no installed
 * app can open a market: link.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens the app store's search for apps like this one. */
final class MoreAppsAction implements Runnable {
  final PickupActivity activity;

  MoreAppsAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      // The app name is URL-encoded, so spaces and symbols in it stay inside the q parameter.
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("market://search?q="
          + Uri.encode(activity.getString(AppConfig.getInstance().appName)))));
    } catch (ActivityNotFoundException e) {
      // Thrown by startActivity when nothing handles the market: scheme.
      Toast.makeText(activity, "No app store", Toast.LENGTH_SHORT).show();
    }
  }
}
