/*
 * Finishes the given WebHelpActivity when run, so closing it can be posted as a Runnable.
 */
package com.appspot.swisscodemonkeys.pickup;

final class FinishActivityRunnable implements Runnable {
	final WebHelpActivity activity;

	FinishActivityRunnable(final WebHelpActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
