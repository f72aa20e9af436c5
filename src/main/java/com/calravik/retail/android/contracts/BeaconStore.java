package com.calravik.retail.android.contracts;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import com.calravik.retail.android.model.Event;

/**
 * Holds Event records keyed by id and timestamp, with an optional map of string data.
 */
public interface BeaconStore {
    void addEvent(String id, String type, Date timestamp);
	void addEventWithData(String id, String type, Date timestamp, Map<String, String> data);
    Set<Event> getEvents();
    void clear();
    void removeEvents(Collection<Event> events);
    void keepNewestEvents(String type, int max);
}
