package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

/**
 * The edit button of the own profile: opens the profile editor, whose saved result makes the
 * screen show the profile again.
 */
final class EditOwnProfileClickListener implements View.OnClickListener {
  final AboutAuthor activity;

  EditOwnProfileClickListener(AboutAuthor activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    EditProfile.start(activity);
  }
}
