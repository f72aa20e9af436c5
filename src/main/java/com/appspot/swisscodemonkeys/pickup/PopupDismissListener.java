package com.appspot.swisscodemonkeys.pickup;

import android.widget.PopupWindow;

/** Forgets the closed popup, so that the next click on the menu item opens a new one. */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
  final PickupActivity activity;

  PopupDismissListener(PickupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.actionPopup = null;
  }
}
