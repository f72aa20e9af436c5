/*
 * Schedules and cancels alarms through the Android AlarmManager, taking trigger times from the
 * injected Clock. Times are passed as elapsed-realtime values that wake the device, so the clock's
 * currentTimeMillis must count from boot, as DeviceClock's does.
 */
package com.calravik.retail.android.device;

import android.app.AlarmManager;
import android.app.PendingIntent;

import com.calravik.retail.android.contracts.AlarmScheduler;
import com.calravik.retail.android.contracts.Clock;

public final class AlarmManagerScheduler implements AlarmScheduler {
  private final AlarmManager alarmManager;
  private final Clock clock;

  public AlarmManagerScheduler(AlarmManager alarmManager, Clock clock) {
    this.alarmManager = alarmManager;
    this.clock = clock;
  }

  @Override
  public void scheduleAlarm(long delaySeconds, PendingIntent pendingIntent) {
    // Seconds are converted to milliseconds, so a delay of 30 gives a trigger 30000 ms after the
    // clock's current reading.
    final long triggerAt = clock.currentTimeMillis() + 1000 * delaySeconds;
    this.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
  }

  @Override
  public void cancelAlarm(PendingIntent pendingIntent) {
    this.alarmManager.cancel(pendingIntent);
  }

  @Override
  public void repeatAlarm(long intervalSeconds, PendingIntent pendingIntent) {
    // The first firing comes one full interval from now, and the system may shift later firings to
    // batch them with other alarms.
    final long triggerAt = clock.currentTimeMillis() + intervalSeconds * 1000;
    this.alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                                          triggerAt,
                                          intervalSeconds * 1000,
                                          pendingIntent);
  }
}
