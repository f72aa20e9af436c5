/*
 * Runs after sync for a request that found a location: triggers matching with the location and
 * beacon samples, then the completion callback.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.model.LocationWithAccuracy;
import com.calravik.retail.android.util.ActionCallback;

import java.util.List;

final class RegionSendTask implements ServiceListener {

	final LocationService service;

	final LocationWithAccuracy event;

	final List regions;

	final ActionCallback completion;

	RegionSendTask(LocationService service, LocationWithAccuracy event, List regions,
		ActionCallback completion) {

		this.service = service;
		this.event = event;
		this.regions = regions;
		this.completion = completion;
	}

	@Override
	public final void onComplete() {
		// Matching runs before completion, so it happens before the next alarm is scheduled.
		service.matching.handleTrigger(event, regions);
		completion.invoke();
	}
}
