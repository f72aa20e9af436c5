package com.appspot.swisscodemonkeys.pickup.fragments;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.appspot.swisscodemonkeys.pickup.EditProfile;

/**
 * The edit button of the own profile tab: opens the profile editor, whose saved result (request
 * code 1) the tab shows.
 */
final class EditProfileHandler implements View.OnClickListener {
  final MyProfileFragment fragment;
  final FragmentActivity activity;

  EditProfileHandler(MyProfileFragment fragment, FragmentActivity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    fragment.startActivityForResult(new Intent(activity, EditProfile.class), 1);
  }
}
