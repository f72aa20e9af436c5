package com.appspot.swisscodemonkeys.pickup;

/**
 * Shows the load bar when loading is true and hides it otherwise.
 */
final class ProgressUpdateRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks jc;
	final boolean loading;

	ProgressUpdateRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks jc,
			final boolean loading) {
		this.jc = jc;
		this.loading = loading;
	}

	@Override
	public void run() {
		jc.owner.setLoadBarVisible(loading);
	}
}
