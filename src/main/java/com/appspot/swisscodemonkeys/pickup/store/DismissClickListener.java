package com.appspot.swisscodemonkeys.pickup.store;

import android.view.View;

/** Closes the popup when it is tapped. */
final class DismissClickListener implements View.OnClickListener {
  final PopupController popup;

  DismissClickListener(PopupController popup) {
    this.popup = popup;
  }

  @Override
  public void onClick(View view) {
    popup.popupWindow.dismiss();
  }
}
