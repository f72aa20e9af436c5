package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.util.Option;

import java.util.List;

/**
 * Waits for both a location and the beacon regions, in either order, then delivers them once.
 */
final class LocationRequestState {
    public LocationRequestState(LocationCallback callback) {
		this.callback = callback;
	}
    
    
    /*
     * basic idea of synchronization for LocationRequestState:
     *  - location and regions can be retrieved in either order: first regions, or first location
     *  - so if one of them is null and a value is set, we return, and wait for the other value.
     *  - if both values are set, we can call the callback.
     *  - the callback is only called exactly once - check with called.
     */
    
    final Object lock = new Object();
    
    /**
     * null means not yet received; an empty Option means received but with no location.
     */
    Option<Location> location;
    private List<BeaconSample> regions;
    private boolean called = false;
    private final LocationCallback callback;
    
    /**
     * Callers must hold lock. After delivery, any further call throws IllegalStateException, even
     * one that only sets a value.
     */
    final void tryComplete() {
        if (called) { throw new IllegalStateException("Callback already called"); }
        
        if (location != null && regions != null) {
            called = true;
            callback.deliver(location, regions);
        }
    }
    
    public final void setRegions(List<BeaconSample> regions) {
        synchronized(lock) {
            this.regions = regions;
            tryComplete();
        }
    }
}
