package com.calravik.retail.android.contracts;

import android.location.Location;

/**
 * Takes location updates and reports whether the device stands still and how fast it moves.
 */
public interface LocationTracker {

	boolean isStationary();

	void updateLocation(Location location);

	boolean hasEnoughLocations();

	double getSpeed();
}
