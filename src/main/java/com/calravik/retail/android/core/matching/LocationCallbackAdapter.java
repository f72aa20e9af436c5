/*
 * Passes a location result from the location source into the shared request state.
 */
package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.contracts.LocationCallback;
import com.calravik.retail.android.util.Option;

final class LocationCallbackAdapter implements LocationCallback {

	final LocationService service;

	final LocationRequestState pendingResult;

	LocationCallbackAdapter(LocationService service, LocationRequestState pendingResult) {
		this.service = service;
		this.pendingResult = pendingResult;
	}

	@Override
	public final void onLocation(Option<Location> location) {
		// Writing the location and calling tryComplete under one lock keeps them atomic with
		// respect to other code locking the same object.
		synchronized (pendingResult.lock) {
			pendingResult.location = location;

			pendingResult.tryComplete();
		}
	}
}
