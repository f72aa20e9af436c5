/*
 * Shows or hides the owner's load bar when run, so a loading-state change from the callbacks can
 * be posted as a Runnable.
 */
package com.appspot.swisscodemonkeys.pickup;

final class ProgressUpdateRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks callbacks;
	final boolean loading;

	ProgressUpdateRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks callbacks,
			final boolean loading) {
		this.callbacks = callbacks;
		this.loading = loading;
	}

	@Override
	public void run() {
		callbacks.owner.setLoadBarVisible(loading);
	}
}
