package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

/** The star button: asks for the user's rating of the joke. */
final class HighlightClickListener implements View.OnClickListener {
  final BlurbDetailsView view;

  HighlightClickListener(BlurbDetailsView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    view.showRatingDialog();
  }
}
