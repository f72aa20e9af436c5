package com.calravik.retail.android.contracts;

import android.location.Location;

/**
 * Takes location updates and reports movement, activity and accuracy.
 */
public interface LocationTracker {

	boolean isMoving();

	void updateLocation(Location location);

	boolean isActive();

	double getAccuracy();
}
