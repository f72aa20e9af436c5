package com.appspot.swisscodemonkeys.pickup.store;

/** Closes the popup once its delay has passed. */
final class DismissRunnable implements Runnable {
  final PopupController popup;

  DismissRunnable(PopupController popup) {
    this.popup = popup;
  }

  @Override
  public void run() {
    popup.popupWindow.dismiss();
  }
}
