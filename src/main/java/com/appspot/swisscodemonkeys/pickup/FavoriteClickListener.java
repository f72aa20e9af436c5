/*
 * Toggles a joke's favourite state on click by passing the opposite of the view's current
 * favorited flag to changeFavorite.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

/** Turns the joke's favourite state over. */
final class FavoriteClickListener implements View.OnClickListener {
  final BlurbDetailsView view;

  FavoriteClickListener(BlurbDetailsView view) {
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    BlurbDetailsView.changeFavorite(view, !view.favorited);
  }
}
