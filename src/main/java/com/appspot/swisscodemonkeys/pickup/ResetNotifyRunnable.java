/*
 * Runs the delayed GCM refresh after a notification preference change.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;

/**
 * Runnable that's invoked 3 seconds after a notification setting changed.
 */
final class ResetNotifyRunnable implements Runnable {
	
	final NotifyPreferenceListener listener;

	ResetNotifyRunnable(NotifyPreferenceListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// getAndSet clears the flag atomically, so runnables queued by quick successive changes
		// refresh only once.
		if (listener.activity.notifyPending.getAndSet(false)) {
			GcmRegistrar.refresh(listener.activity);
		}
	}

}
