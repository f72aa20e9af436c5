/*
 * Runs the given completion callback when the sync controller reports it is done;
 * LocationResultHandler uses it when no location was obtained, so rescheduling still happens.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.util.ActionCallback;

final class FallbackCallback implements ServiceListener {

	final LocationService service;

	final ActionCallback completion;

	FallbackCallback(LocationService service, ActionCallback completion) {
		this.service = service;
		this.completion = completion;
	}

	@Override
	public final void onComplete() {
		completion.invoke();
	}
}
