/*
 * Computes how many seconds to wait before the next location request, from distance to the nearest
 * region, movement, charging state and a cooldown override, always clamped to 30..600 seconds.
 */
package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.contracts.Availability;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.LocationTracker;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.RegionStore;
import com.calravik.retail.android.util.Option;

import java.util.Calendar;

public final class LocationDelayCalculator implements LocationScorer {

	// delays are in seconds
	private final int minDelay;

	private final int maxDelay;

	private final double maxAccuracy;

	private final double speedFactor;

	// 50 km/h in m/s
	private final double maxSpeed;
	private final Availability charging;

	private final LocationTracker locationTracker;
	private final Preferences preferences;
	private final RegionStore regionStore;
	private final Clock clock;

	public LocationDelayCalculator(LocationTracker locationTracker, RegionStore regionStore,
		Availability charging, Preferences preferences, Clock clock) {

		this.locationTracker = locationTracker;
		this.regionStore = regionStore;
		this.charging = charging;
		this.preferences = preferences;
		this.clock = clock;

		this.minDelay = 30;
		this.maxDelay = 600;
		this.maxAccuracy = 1500;
		this.speedFactor = 1.5;
		this.maxSpeed = 13.88888888888889;
	}

	@Override
	public final double score(Option<Location> location) {
		String debugText = "";

		// Default is the maximum delay, kept when there is no location, no region distance, the
		// device is stationary, or it moves too fast or with poor accuracy while not charging.
		double i = maxDelay;

		if (!location.isEmpty()) {
			debugText += "Got location; ";

			Location myLocation = location.get();
			Option<Double> distance = regionStore.getRegionDistance(myLocation);

			if (!distance.isEmpty()) {
				debugText += "Got nearest location distance (" + distance.get().toString() + "); ";

				if (locationTracker.isStationary()) {
					debugText += "Stalled!";
				}
				else if (locationTracker.hasEnoughLocations()) {
					// The floor of 0.5 keeps the division finite; e.g. 900 m at 10 m/s gives 900 /
					// 10 / 1.5 = 60 seconds.
					double speed = Math.max(locationTracker.getSpeed(), 0.5);
					debugText += "Speed " + speed + "; ";

					if (this.charging.isAvailable()) {
						i = minDelay;
					}
					else if (speed < this.maxSpeed && myLocation.getAccuracy() <= this.maxAccuracy) {
						double dist = distance.get();
						i = dist / speed / this.speedFactor;
					}
				}
				else {
					debugText += "Not enough locations!";
					i = minDelay;
				}
			}
		}

		//Check if resume time has been set
		int t = preferences.getCooldownPeriodOverride().orElse(0);

		// With a 300 s override and a last match 100 s ago, tt is 200, so i becomes at least 200;
		// once the cooldown has passed tt goes negative and leaves i unchanged.
		if (t > 0) {
			Option<Long> tmp = preferences.getLastMatchTimestamp();

			if (!tmp.isEmpty()) {
				Calendar now = clock.currentCalendar();
				Calendar depl = clock.currentCalendar();
				depl.setTimeInMillis(tmp.get());

				long tt;

				// A last match timestamp in the future yields 0, which never raises i.
				if (now.before(depl)) {
					tt = 0;
				}
				else {
					depl.add(Calendar.SECOND, t);
					tt = (depl.getTimeInMillis() - now.getTimeInMillis()) / 1000;
				}

				//noinspection SuspiciousNameCombination
				i = Math.max(tt, i);
			}
		}

		// The clamp runs last, so the cooldown cannot push the delay past 600 seconds.
		i = Math.max(minDelay, i);
		i = Math.min(maxDelay, i);

		return i;
	}
}
