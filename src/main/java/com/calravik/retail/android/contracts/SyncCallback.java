package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Event;

import java.util.Set;

/**
 * Gets the events of a finished sync, or the error that stopped it.
 */
public interface SyncCallback {
	void onSuccess(Set<Event> events);
	void onFailure(Exception error);
}
