/*
 * Starts another instance of the current screen showing the "video" category, as a nested,
 * non-top-level screen.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;

import com.appspot.swisscodemonkeys.res.Strings;

/** Opens the jokes screen in the "video" category. */
final class VideoModeAction implements Runnable {
  final PickupActivity activity;

  VideoModeAction(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Built from activity.getClass(), so it opens whichever screen type is running, now showing
    // the video category.
    activity.startActivity(new Intent(activity, activity.getClass())
        .putExtra("category", "video")
        .putExtra("title", activity.getString(Strings.videoMode))
        .putExtra("istoplevel", false));
  }
}
