/*
 * Dismiss-only button handler for the profile photo dialog.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.DialogInterface;

/**
 * Closes the profile photo dialog.
 */
final class PhotoDialogOkListener implements DialogInterface.OnClickListener {
  final AboutAuthorView view;

  PhotoDialogOkListener(AboutAuthorView view) {
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Dismisses the dialog and nothing else, whichever button was pressed.
    dialog.dismiss();
  }
}
