package com.appspot.swisscodemonkeys.pickup;

import android.content.DialogInterface;

/**
 * Listener that's invoked when a user confirms a dialog.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final RecentCommentsActivity activity;

	ConfirmClickListener(final RecentCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Each confirmation starts a new task for the activity's current page.
		new LoadCommentsTask(activity).execute();
	}
}
