package com.appspot.swisscodemonkeys.pickup;

import android.content.DialogInterface;
import android.widget.RatingBar;

/** The rating dialog's vote button: keeps the rating for the next display and sends it. */
final class RatingDialogListener implements DialogInterface.OnClickListener {
  final BlurbDetailsView view;
  final RatingBar ratingBar;

  RatingDialogListener(BlurbDetailsView view, RatingBar ratingBar) {
    this.view = view;
    this.ratingBar = ratingBar;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    view.rating = ratingBar.getRating();
    BlurbDetailsView.rate(view, (int) view.rating);
  }
}
