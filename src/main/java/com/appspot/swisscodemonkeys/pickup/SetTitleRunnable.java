/*
 * Sets the host activity's title to the stored string when run, so a title change from the
 * callbacks can be posted as a Runnable.
 */
package com.appspot.swisscodemonkeys.pickup;

final class SetTitleRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks callbacks;
	final String title;

	SetTitleRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks callbacks,
			final String title) {
		this.callbacks = callbacks;
		this.title = title;
	}

	@Override
	public void run() {
		callbacks.owner.hostActivity.setTitle(title);
	}
}
