package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.LocationRequestListener;

/**
 * Controls one location request. setInterval takes milliseconds.
 */
public interface LocationRequest {

	boolean isActive();

	void setInterval(int millisecond);

	void setProvider(String provider);

	void setListener(LocationRequestListener listener);

	void start();

	void stop();
}
