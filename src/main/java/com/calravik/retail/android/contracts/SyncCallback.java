/*
 * Gets the stored events after a sync, or the exception from a failed load.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Event;

import java.util.Set;

public interface SyncCallback {
	void onEventsStored(Set<Event> events);
	void onLoadFailed(Exception error);
}
