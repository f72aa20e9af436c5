/*
 * Deletes the joke the details view holds when pressed; the which argument is not checked.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.DialogInterface;

/** The delete confirmation's positive button: deletes the joke. */
final class DeleteDialogListener implements DialogInterface.OnClickListener {
  final BlurbDetailsView view;

  DeleteDialogListener(BlurbDetailsView view) {
    this.view = view;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BlurbDetailsView.deleteBlurb(view, view.blurb);
  }
}
