/*
 * Receives the combined location and beacon result for one request and hands it to the sync
 * controller; both branches pass a DelayedRescheduler on, to be run once sync completes.
 */
package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.model.LocationWithAccuracy;
import com.calravik.retail.android.util.ActionCallback;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.Option;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationResultHandler implements LocationCallback {

	final LocationService service;

	final ActionCallback callback;

	LocationResultHandler(LocationService service, ActionCallback callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public final void deliver(Option<Location> locationOption, List<BeaconSample> beaconSamples) {
		// Built up front so the same rescheduler, holding the possibly empty location for scoring,
		// serves both branches.
		DelayedRescheduler rescheduler = new DelayedRescheduler(this, locationOption);
		if (!locationOption.isEmpty()) {
			Location location = locationOption.get();
			Logger.logDebug(service.context, "Plot/BasicLocationService",
				"Got location: %f,%f", location.getLatitude(), location.getLongitude());

			service.locationTracker.updateLocation(location);

			Map<String, String> eventData = new HashMap<String, String>(1);
			// Event data holds one entry, e.g. "52.1,4.3" as latitude,longitude.
			eventData.put("location", location.getLatitude() + "," + location.getLongitude());

			service.store.addEventWithData(
				service.idGenerator.getIdentifier(), "location_acquired",
				service.clock.currentDate(), eventData);

			LocationWithAccuracy l = new LocationWithAccuracy(
				location.getLatitude(), location.getLongitude(), location.getAccuracy());

			// RegionSendTask runs matching with the location and beacon samples when sync
			// completes, then the rescheduler.
			service.sync.start(l, new RegionSendTask(service, l, beaconSamples, rescheduler));
		}
		else {
			Logger.logDebug(service.context,
				"Plot/BasicLocationService", "Failed to obtain your current location. " +
					"To make sure that it is possible to receive a location enable WIFI, " +
					"enable location services and ensure an internet connection is available.");

			// Without a location only rescheduling remains, so the fallback just runs the
			// rescheduler when sync completes.
			service.sync.register(new FallbackCallback(service, rescheduler));
		}
	}
}
