package com.appspot.swisscodemonkeys.pickup.fragments;

/**
 * The author tab: the user's own profile with the user's jokes and the edit button.
 */
public class AboutAuthorFragment extends MyProfileFragment {
  public static AboutAuthorFragment newInstance() {
    return new AboutAuthorFragment();
  }

  public void reload() {
    refreshProfile();
  }
}
