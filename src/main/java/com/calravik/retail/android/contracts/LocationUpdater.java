package com.calravik.retail.android.contracts;

/**
 * Delivers a requested location through a callback; isTracking reports whether tracking is on.
 */
public interface LocationUpdater {
	/**
	 * @param callback Callback that receives the location.
	 */
	void requestLocation(LocationCallback callback);

	boolean isTracking();
}
