package com.appspot.swisscodemonkeys.pickup.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

/**
 * The author tab: the user's own profile. Its smallest form: MyProfileFragment, which shows the
 * profile with the user's jokes, needs the author profile screens' views and joins this tab when
 * their issue brings them in.
 */
public class AboutAuthorFragment extends Fragment {
  private TextView view;

  public static AboutAuthorFragment newInstance() {
    return new AboutAuthorFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    view = new TextView(getActivity());
    reload();
    return view;
  }

  public void reload() {
    if (view != null) {
      view.setText(R.string.my_profile);
    }
  }
}
