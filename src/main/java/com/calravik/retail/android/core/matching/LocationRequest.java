/*
 * Declares control of the service: setup from a PlotConfiguration, start and stop, an enabled
 * query, and setters for the token and the cooldown.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.PlotConfiguration;

/**
 * Controls the SDK's service. setCooldownPeriod takes seconds.
 */
public interface LocationRequest {

	boolean isEnabled();

	void setCooldownPeriod(int cooldownPeriod);

	void setPublicToken(String publicToken);

	void init(PlotConfiguration config);

	void start();

	void stop();
}
