/*
 * Calls reload on the given web-based activity when run, so a reload can be posted as a Runnable.
 */
package com.appspot.swisscodemonkeys.pickup;

final class WebBasedRefreshRunnable implements Runnable {
	final AbstractWebBasedActivity activity;

	WebBasedRefreshRunnable(final AbstractWebBasedActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.reload();
	}
}
