/*
 * Tracks throttling per beacon id, checked and marked against a given time, with a clear.
 */
package com.calravik.retail.android.contracts;

import java.util.Date;

public interface ThrottleStore {
    boolean isThrottled(String beaconId, Date now);

    void markThrottled(String beaconId, Date now);

    void clear();
}
