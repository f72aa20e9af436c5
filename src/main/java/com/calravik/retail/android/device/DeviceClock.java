/*
 * Gives the current time three ways: a wall-clock Date, a UTC Calendar, and milliseconds since
 * boot from SystemClock.elapsedRealtime, the last matching elapsed-realtime alarms.
 */
package com.calravik.retail.android.device;

import android.os.SystemClock;

import com.calravik.retail.android.contracts.Clock;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DeviceClock implements Clock {

  @Override
  public Date currentDate() {
    return new Date();
  }

  @Override
  public Calendar currentCalendar() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
    calendar.setTime(new Date());
    return calendar;
  }

  @Override
  public long currentTimeMillis() {
    return SystemClock.elapsedRealtime();
  }
}
