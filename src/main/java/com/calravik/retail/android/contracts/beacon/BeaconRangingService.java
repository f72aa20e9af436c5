package com.calravik.retail.android.contracts.beacon;

/**
 * Ranges the beacons for one proximity UUID and reports them to a RangeListener.
 */
public interface BeaconRangingService {
    /**
     * Starts ranging and passes the ranged beacons to the listener.
     */
    void startRanging(String proximityUuid, RangeListener listener);
}
