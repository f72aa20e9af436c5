package com.appspot.swisscodemonkeys.pickup;

import android.widget.EditText;

import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog$Receiver;

/** Posts the text written in the write dialog to the screen's category. */
class PickupWriteTextReceiver extends WriteTextDialog$Receiver {
  final PickupActivity activity;

  PickupWriteTextReceiver(PickupActivity activity) {
    this.activity = activity;
  }

  /** The category a written joke goes to: the main screen's. */
  String getCategory() {
    return ((Pickup) activity).getCategory();
  }

  @Override
  protected void onTextWritten(String text) {
    PostJokeClickListener listener = new PostJokeClickListener(
        null, new EditText(activity), activity, getCategory(), null, activity);
    PickupActivity.executeTask(activity, new PostJokeTask(listener, text));
  }
}
