/*
 * Schedules a one-shot or repeating alarm that fires a PendingIntent, and cancels an alarm by its
 * PendingIntent.
 */
package com.calravik.retail.android.contracts;

import android.app.PendingIntent;

public interface AlarmScheduler {

    void scheduleAlarm(long millis, PendingIntent pendingIntent);

    void cancelAlarm(PendingIntent pendingIntent);

    void repeatAlarm(long millis, PendingIntent pendingIntent);
}
