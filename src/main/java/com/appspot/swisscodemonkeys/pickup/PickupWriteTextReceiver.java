package com.appspot.swisscodemonkeys.pickup;

import android.widget.EditText;

import com.appspot.swisscodemonkeys.pickup.fragments.WriteTextDialog$Receiver;

/** Posts the text written in the write dialog to the screen's category. */
final class PickupWriteTextReceiver extends WriteTextDialog$Receiver {
  final Pickup pickup;

  PickupWriteTextReceiver(Pickup pickup) {
    this.pickup = pickup;
  }

  @Override
  protected void onTextWritten(String text) {
    PostJokeClickListener listener = new PostJokeClickListener(
        null, new EditText(pickup), pickup, pickup.getCategory(), null, pickup);
    PickupActivity.executeTask(pickup, new PostJokeTask(listener, text));
  }
}
