package com.calravik.retail.android.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.calravik.retail.android.contracts.LocationCallback;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.SomeOption;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Waits up to 20 seconds for a fix no older than 15 seconds. A fix within 100 m ends the wait at
 * once; otherwise the best fix seen, or none, is reported at the deadline.
 */
final class LocationFixWaiter implements LocationListener {
  private final LocationManager locationManager;
  private final Date deadline;
  private Location lastLocation;
  final LocationCallback callback;
  final Timer timer;
  private TimerTask timeoutTask;

  final LocationProvider provider;


  public LocationFixWaiter(LocationProvider provider, LocationManager locationManager, LocationCallback callback) {

    this.provider = provider;
    this.callback = callback;
    this.locationManager = locationManager;

    // Calculate future time
    Calendar calendar = provider.clock.currentCalendar();
    // The deadline is fixed here. Later, less accurate fixes reschedule against it but never
    // extend it.
    calendar.add(Calendar.SECOND, 20);
    this.deadline = calendar.getTime();

    timer = new Timer();

    // Ensure timeout trigger in case we get no fix
    timeoutTask = new LocationTimeoutTask(this, NoneOption.<Location>getInstance());
    // Fires with an empty result if no fix arrives before the deadline.
    timer.schedule(timeoutTask, deadline);

    lastLocation = null;

    // Whether at least one update request has succeeded.
    boolean updating = false;

    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      // Zero minimum time and distance ask for every update the provider produces.
      locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
      updating = true;
    }

    // The passive provider delivers fixes requested by other apps without starting any hardware
    // itself.
    if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
      locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this);
      updating = true;
    }

    // On the emulator, feed a fixed test location
    if ("google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)) {
      Location location = new Location("test");
      // With 200 m accuracy this test fix cannot end the wait early; it is kept as the best fix
      // and reported at the deadline.
      location.setAccuracy(200);
      location.setTime(provider.clock.currentCalendar().getTimeInMillis());
      location.setLatitude(52.20000076293945D);
      location.setLongitude(4.099999904632568D);
      onLocationChanged(location);
      updating = true;
    }

    // If no source was started, report empty at once and end the timer's thread. cancel() returns
    // true only if the timeout has not yet run, so the callback fires once.
    if (!updating && timeoutTask.cancel()) {
      timer.cancel();
      callback.onLocation(NoneOption.<Location>getInstance());
    }
  }

  public void stopUpdates() {
    locationManager.removeUpdates(this);
  }

  @Override
  public void onLocationChanged(Location location) {

    if (location == null) {
      return;
    }

    // If the location is older than 15 seconds, ignore
    Calendar calendar = provider.clock.currentCalendar();
    calendar.add(Calendar.SECOND, -15);
    long tenSecondsInPast = calendar.getTimeInMillis();
    if (location.getTime() < tenSecondsInPast) {
      return;
    }

    // If we have 100m accuracy or better, take this fix
    if (location.getAccuracy() <= 100) {
      // cancel() works as a once-only gate: it returns false after the pending timeout has run or
      // been cancelled, so a late fix cannot trigger a second callback.
      if (timeoutTask.cancel()) {
        lastLocation = location;
        stopUpdates();
        // Runs on the listener's thread rather than the timer's, so the result is delivered
        // without waiting.
        new LocationTimeoutTask(this, new SomeOption<>(location)).run();
      }
    }
    else {
      // Location not yet good enough, keep the best one and wait until the deadline
      if ((lastLocation == null || lastLocation.getAccuracy() > location.getAccuracy()) && timeoutTask.cancel()) {
        if (lastLocation == null || lastLocation.getAccuracy() > location.getAccuracy()) {
          lastLocation = location;
        }
        // A new task replaces the cancelled one. It carries the most accurate fix so far and keeps
        // the same deadline.
        timeoutTask = new LocationTimeoutTask(this, new SomeOption<>(lastLocation));
        timer.schedule(timeoutTask, deadline);
      }
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }
}
