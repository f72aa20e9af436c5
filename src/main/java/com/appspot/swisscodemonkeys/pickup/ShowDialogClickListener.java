package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

/**
 * Click listener for UI elements which when clicked, should show the
 * confirmation dialog.
 */
final class ShowDialogClickListener implements View.OnClickListener {
	final RecentCommentsActivity activity;

	ShowDialogClickListener(final RecentCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Only shows the confirmation dialog; nothing else happens until the user answers it.
		RecentCommentsActivity.createConfirmDialog(activity).show();
	}
}
