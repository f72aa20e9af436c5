package com.appspot.swisscodemonkeys.pickup;

/**
 * Runnable that lets a JavaScript callback set the host activity's title.
 */
final class SetTitleRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks jc;
	final String title;

	SetTitleRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks jc,
			final String title) {
		this.jc = jc;
		this.title = title;
	}

	@Override
	public void run() {
		jc.owner.hostActivity.setTitle(title);
	}
}
