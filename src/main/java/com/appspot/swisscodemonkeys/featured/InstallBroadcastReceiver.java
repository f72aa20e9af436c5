package com.appspot.swisscodemonkeys.featured;

import apps.tracking.InstalledApps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.appbrain.b_2;

/**
 * Broadcast receiver to hear about installed and removed apps.
 */
public class InstallBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs for every broadcast, before the data is checked.
    b_2.b(context);

    // Only handle package URIs
    String packageUri = intent.getData().toString();
    // Only data strings in the "package:" form pass. Any other scheme ends here without
    // invalidating anything.
    if (packageUri == null || !packageUri.startsWith("package:")) {
      return;
    }

    // React to new or removed packages, but not to updates of existing ones
    if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        &&
            (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) ||
                Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()))) {

      // Invalidate data
      InstalledApps.invalidate(context);
    }
  }
}
