/*
 * Starts one location cycle at a time: it requests a location and, when a beacon UUID is
 * configured, beacon ranging, both feeding a shared LocationRequestState. Its package-private
 * fields are read by the helper classes that finish the cycle, which log and store the location,
 * sync, run matching and schedule the next alarm. The requesting flag set here is cleared by
 * DelayedRescheduler once the next alarm is set.
 */
package com.calravik.retail.android.core.matching;

import android.content.Context;

import com.calravik.retail.android.contracts.AlarmScheduler;
import com.calravik.retail.android.contracts.BeaconRanger;
import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Identifiable;
import com.calravik.retail.android.contracts.LocationTracker;
import com.calravik.retail.android.contracts.LocationUpdater;
import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.util.ActionCallback;
import com.calravik.retail.android.util.Option;

import java.util.Collections;

public final class LocationService implements LocationHandler {

	private final LocationUpdater locationSource;

	private final BeaconRanger beaconRanger;

	final BeaconStore store;
	final Identifiable idGenerator;
	final Clock clock;

	final AlarmScheduler alarmScheduler;

	final PendingIntentFactory intentFactory;

	final LocationTracker locationTracker;
	final Preferences preferences;
	final LocationScorer delayCalculator;

	final ServiceController sync;
	final NotificationCallbacks matching;
	final Context context;

	/**
	 * True from the start of a request until the next alarm is scheduled; blocks overlapping
	 * requests unless forced.
	 */
	boolean requesting;

	public LocationService(LocationUpdater locationSource,
		BeaconRanger beaconRanger, BeaconStore store,
		Identifiable idGenerator, Clock clock, AlarmScheduler alarmScheduler,
		PendingIntentFactory intentFactory, LocationTracker locationTracker,
		Preferences preferences,
		LocationScorer delayCalculator, ServiceController sync,
		NotificationCallbacks matching, Context context) {

		requesting = false;

		this.locationSource = locationSource;
		this.beaconRanger = beaconRanger;

		this.store = store;
		this.idGenerator = idGenerator;
		this.clock = clock;

		this.alarmScheduler = alarmScheduler;

		this.intentFactory = intentFactory;

		this.locationTracker = locationTracker;
		this.preferences = preferences;
		this.delayCalculator = delayCalculator;

		this.sync = sync;
		this.matching = matching;
		this.context = context;
	}

	@Override
	public final void handleLocation(ActionCallback callback) {
		handleLocationFlagged(callback, false);
	}

	@Override
	public final void handleLocationFlagged(ActionCallback callback, boolean force) {
		// A forced call starts a new cycle even while one is running.
		if (!requesting || force) {
			requesting = true;

			LocationResultHandler locationCallback = new LocationResultHandler(this, callback);
			// The state is shared by the location adapter and the ranging callback, each supplying
			// one part of the result.
			LocationRequestState state = new LocationRequestState(locationCallback);

			LocationCallbackAdapter callbackAdapter = new LocationCallbackAdapter(this, state);
			locationSource.requestLocation(callbackAdapter);

			Option<String> filterId = preferences.getBeaconUuid();

			if (filterId.isEmpty()) {
				// With no UUID to range for, an empty beacon list is supplied at once instead of
				// ranging.
				state.setRegions(Collections.<BeaconSample>emptyList());
			}
			else {
				beaconRanger.startRanging(filterId.get(), new RegionsCallback(this, state));
			}
		}
	}
}
