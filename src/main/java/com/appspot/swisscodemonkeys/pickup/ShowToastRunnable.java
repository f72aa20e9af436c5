/*
 * Shows a toast with the stored message on the owner's host activity when run; the duration goes
 * to Toast unchanged, so it must be a value Toast accepts.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks callbacks;
	final String message;
	final int duration;

	ShowToastRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks callbacks,
			final String message, final int duration) {
		this.callbacks = callbacks;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(callbacks.owner.hostActivity, message, duration).show();
	}
}
