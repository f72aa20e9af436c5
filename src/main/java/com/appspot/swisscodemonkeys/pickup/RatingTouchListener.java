package com.appspot.swisscodemonkeys.pickup;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/** Lets the rating bar follow the touch and names the rating under it as it changes. */
final class RatingTouchListener implements View.OnTouchListener {
  final BlurbDetailsView view;
  final RatingBar ratingBar;
  final TextView ratingView;

  RatingTouchListener(BlurbDetailsView view, RatingBar ratingBar, TextView ratingView) {
    this.view = view;
    this.ratingBar = ratingBar;
    this.ratingView = ratingView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    ratingBar.onTouchEvent(event);
    BlurbDetailsView.updateRatingLabel(ratingBar, ratingView);
    return true;
  }
}
