package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.PlotConfiguration;

/**
 * Controls one location request. setInterval takes milliseconds.
 */
public interface LocationRequest {

	boolean isActive();

	void setInterval(int millisecond);

	void setProvider(String provider);

	void setListener(PlotConfiguration listener);

	void start();

	void stop();
}
