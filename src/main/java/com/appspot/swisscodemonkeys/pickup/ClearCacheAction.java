/*
 * Deletes everything under the app's cache directory, depth first, keeping the directory itself,
 * and then confirms with a short toast.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.widget.Toast;

import com.appspot.swisscodemonkeys.R;

import java.io.File;

/** Deletes the app's cached files. */
final class ClearCacheAction implements Runnable {
  final PickupActivity activity;

  ClearCacheAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    delete(activity.getCacheDir());
    Toast.makeText(activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
  }

  private static void delete(File dir) {
    // listFiles gives null for a plain file or an unreadable directory, which ends the recursion
    // there.
    File[] files = dir.listFiles();
    if (files != null) {
      for (File file : files) {
        delete(file);
        file.delete();
      }
    }
  }
}
