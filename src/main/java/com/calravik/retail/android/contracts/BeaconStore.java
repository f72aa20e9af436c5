package com.calravik.retail.android.contracts;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import com.calravik.retail.android.model.Event;

/**
 * Holds Event records keyed by beacon id and timestamp, with an optional map of string data.
 */
public interface BeaconStore {
    void addEvent(String beaconId, String type, Date timestamp);
	void addEventWithData(String beaconId, String type, Date timestamp, Map<String, String> data);
    Set<Event> getBeacons();
    void clear();
    void addBeacons(Collection<Event> beacons);
    void putInt(String key, int value);
}
