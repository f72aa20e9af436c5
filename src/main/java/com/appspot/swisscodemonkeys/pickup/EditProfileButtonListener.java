package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.view.View;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * The edit button of a profile the user may edit (only shown then): opens the profile editor
 * through the host's edit listener, which shows the saved profile, or else from the activity.
 */
final class EditProfileButtonListener implements View.OnClickListener {
  final AboutAuthorView view;
  final Ratings$UserProfile profile;

  EditProfileButtonListener(AboutAuthorView view, Ratings$UserProfile profile) {
    this.view = view;
    this.profile = profile;
  }

  @Override
  public void onClick(View button) {
    if (view.editProfileListener != null) {
      view.editProfileListener.onClick(button);
    } else {
      EditProfile.start((Activity) view.getContext());
    }
  }
}
