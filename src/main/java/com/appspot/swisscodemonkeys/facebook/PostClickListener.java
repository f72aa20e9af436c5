package com.appspot.swisscodemonkeys.facebook;

import android.view.View;

/** Posts the shared photo with the typed message. */
final class PostClickListener implements View.OnClickListener {
  final FacebookUploadActivity activity;

  PostClickListener(FacebookUploadActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startUpload();
  }
}
