/*
 * Asks the user to confirm deleting the blurb shown in the details view before anything is
 * removed.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;

import com.appspot.swisscodemonkeys.R;

final class DeleteConfirmRunnable implements Runnable {
	final BlurbOptionsClickListener owner;

	DeleteConfirmRunnable(
			BlurbOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		BlurbDetailsView detailsView = owner.activity.detailsView;
		AlertDialog.Builder builder = new AlertDialog.Builder(
				detailsView.getContext());
		// Only the positive button triggers the deletion through this listener; cancel has a null
		// listener and just closes the dialog.
		DeleteDialogListener listener = new DeleteDialogListener(detailsView);
		AlertDialog alertDialog = builder
				.setTitle(R.string.delete_title)
				.setMessage(R.string.delete_message)
				.setPositiveButton(R.string.delete, listener)
				.setNegativeButton(R.string.cancel, null)
				.setIcon(android.R.drawable.ic_delete)
				.create();
		alertDialog.show();
	}
}
