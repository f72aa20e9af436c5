/*
 * Closes the share activity when the cancel button is clicked, without uploading anything.
 */
package com.appspot.swisscodemonkeys.facebook;

import android.view.View;

/** Leaves the share screen without posting. */
final class CancelClickListener implements View.OnClickListener {
  final FacebookUploadActivity activity;

  CancelClickListener(FacebookUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
