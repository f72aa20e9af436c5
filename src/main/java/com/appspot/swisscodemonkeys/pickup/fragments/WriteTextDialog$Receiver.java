package com.appspot.swisscodemonkeys.pickup.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the text written in a WriteTextDialog (local broadcast ACTION_TEXT_WRITTEN). */
public abstract class WriteTextDialog$Receiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    onTextWritten(intent.getStringExtra(WriteTextDialog.EXTRA_TEXT));
  }

  protected abstract void onTextWritten(String text);
}
