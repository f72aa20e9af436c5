package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

import java.util.Set;

public interface UploadScheduler {
	void uploadEvents(Set<Event> events, SyncCallback callback, Option<String> regionsVersion);

	/**
	 * This overload also sends a location, the last trigger visit time and the first-run state,
	 * and it reports the full result to an UploadCallback.
	 */
	void uploadEventsAndLoadNotifications(Set<Event> events,
	                    Location2 location,
	                    Option<Long> triggersLastVisitedAt,
	                    UploadCallback callback,
	                    Option<String> regionsVersion,
	                    boolean isFirstRun);
}
