package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

import java.util.Set;

public interface UploadScheduler {
	void uploadEvents(Set<Event> events, SyncCallback callback, Option<String> publicKey);

	/**
	 * This overload also sends a location, the beacon notification version and whether beacons
	 * are supported, and it reports the full result to an UploadCallback.
	 */
	void uploadEventsAndLoadNotifications(Set<Event> events,
	                    Location2 location,
	                    Option<Long> beaconNotificationVersion,
	                    UploadCallback callback,
	                    Option<String> publicKey,
	                    boolean beaconsSupported);
}
