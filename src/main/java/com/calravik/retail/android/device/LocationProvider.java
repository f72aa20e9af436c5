/*
 * Delivers one location to a callback. A recent, accurate last-known fix from the GPS or network
 * provider is returned at once; otherwise a LocationFixWaiter is started, which listens for
 * updates and reports a fix or an empty result by its deadline. The clock and context fields are
 * package-visible so the waiter and its timeout task can use them.
 */
package com.calravik.retail.android.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.LocationCallback;
import com.calravik.retail.android.contracts.LocationUpdater;
import com.calravik.retail.android.util.SomeOption;

import java.util.Calendar;
import java.util.List;

public final class LocationProvider implements LocationUpdater {
  private final LocationManager locationManager;
  final Clock clock;
  final Context context;

  public LocationProvider(LocationManager locationManager, Clock clock, Context context) {
    this.locationManager = locationManager;
    this.clock = clock;
    this.context = context;
  }

  @Override
  public void requestLocation(LocationCallback callback) {

    // First, try to use the last known location
    Location networkLocation = null;
    Location gpsLocation = null;
    // Only enabled providers are asked for a last-known fix, and either lookup may still return
    // null.
    List<String> providers = locationManager.getProviders(true);
    if (providers.contains(LocationManager.GPS_PROVIDER)) {
      gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
      networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    // Discard last known locations older than 15 seconds or less accurate than 100m
    Calendar calendar = clock.currentCalendar();
    calendar.add(Calendar.SECOND, -15);
    // The cutoff is now minus 15 seconds in milliseconds; a fix stamped 20 seconds ago falls below
    // it and is dropped.
    long tenSecondsInPast = calendar.getTimeInMillis();
    if (networkLocation != null && networkLocation.getTime() < tenSecondsInPast) {
      networkLocation = null;
    }
    if (networkLocation != null && networkLocation.getAccuracy() > 100F) {
      networkLocation = null;
    }

    if (gpsLocation != null && gpsLocation.getTime() < tenSecondsInPast) {
      gpsLocation = null;
    }
    if (gpsLocation != null && gpsLocation.getAccuracy() > 100F) {
      gpsLocation = null;
    }

    Location lastKnownLocation = null;
    if (gpsLocation != null && networkLocation != null) {
      // When both fixes survive, GPS wins only if strictly more accurate; on equal accuracy the
      // network fix is used.
      lastKnownLocation = gpsLocation.getAccuracy() < networkLocation.getAccuracy() ? gpsLocation : networkLocation;
    }
    else if (gpsLocation != null) {
      lastKnownLocation = gpsLocation;
    }
    else if (networkLocation != null) {
      lastKnownLocation = networkLocation;
    }

    if (lastKnownLocation != null) {
      callback.onLocation(new SomeOption<Location>(lastKnownLocation));
      return;
    }

    // Else, wait for location
    new LocationFixWaiter(this, locationManager, callback);
  }

  @Override
  public boolean isTracking() {
    // Tracking means the network provider is enabled; GPS state is not checked.
    return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }
}
