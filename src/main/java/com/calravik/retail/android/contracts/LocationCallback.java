/*
 * Receives a location result wrapped in an Option, so a call can report no location.
 */
package com.calravik.retail.android.contracts;

import android.location.Location;

import com.calravik.retail.android.util.Option;

public interface LocationCallback {
	void onLocation(Option<Location> location);
}
