/*
 * On click, opens the author screen for the joke the details view holds at click time, not at
 * construction.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.view.View;

/** Opens the profile screen of the joke's author. */
final class AuthorImageClickListener implements View.OnClickListener {
  final BlurbDetailsView view;
  final Activity activity;

  AuthorImageClickListener(BlurbDetailsView view, Activity activity) {
    this.view = view;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    AboutAuthor.startFromBlurb(activity, view.blurb);
  }
}
