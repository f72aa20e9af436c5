/*
 * Finishes the host activity reached through the callbacks' owner when run, so a finish can be
 * posted as a Runnable.
 */
package com.appspot.swisscodemonkeys.pickup;

final class FinishWebActivityRunnable implements Runnable {
	final AbstractWebBasedActivity$JavaScriptCallbacks callbacks;
	
	FinishWebActivityRunnable(final AbstractWebBasedActivity$JavaScriptCallbacks act) {
		callbacks = act;
	}
	
	@Override
	public void run() {
		callbacks.owner.hostActivity.finish();
	}
}
