/*
 * Keeps location updates alive through a repeating alarm that sends a watchdog intent to the
 * background service every 15 minutes. onComplete schedules the alarm only when no matching
 * PendingIntent exists, so repeated calls do not stack alarms, and onCancel cancels both the
 * PendingIntent and the alarm. onResult checks the stored service-enabled flag and last location
 * timestamp and, when the last location is too old, logs a debug message and calls
 * handleLocationFlagged with the watchdog flag set. All three build the same intent with the same
 * request code, so lookups find what earlier calls created.
 */
package com.calravik.retail.android.core.matching;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calravik.retail.android.PlotBackgroundService;
import com.calravik.retail.android.contracts.AlarmScheduler;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.util.ActionCallback;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.QualifiedNames;

import java.util.Calendar;

public final class WatchdogService implements TaskCallback {
    private final Clock clock;
    private final Preferences prefs;
    private final PendingIntentFactory intentFactory;
    private final AlarmScheduler alarmScheduler;
    private final LocationHandler locationHandler;
    private final Context context;


    private final int maxSilenceSeconds;
    private final int alarmIntervalSeconds;


    public WatchdogService(Clock clock, Preferences prefs, PendingIntentFactory intentFactory, AlarmScheduler alarmScheduler, LocationHandler locationHandler, Context context) {
        this.clock = clock;
        this.prefs = prefs;
        this.intentFactory = intentFactory;
        this.alarmScheduler = alarmScheduler;
        this.locationHandler = locationHandler;
        this.context = context;

        // Both periods are 900 seconds, so the alarm fires about once per allowed silence window.
        this.maxSilenceSeconds = 15 * 60;
        this.alarmIntervalSeconds = 15 * 60;
    }

    private PendingIntent createWatchdogIntent(boolean noCreate) {
        // With FLAG_NO_CREATE Android returns null instead of creating the PendingIntent when none
        // matches.
        final int flags = noCreate ? PendingIntent.FLAG_NO_CREATE : PendingIntent.FLAG_UPDATE_CURRENT;
        final Intent intent = new Intent(QualifiedNames.qualify(context, "plot.internal.watchdog"), null, context, PlotBackgroundService.class);

        // The request code and intent action must stay the same across scheduling, lookup and
        // cancel, or cancel would miss the scheduled alarm.
        return intentFactory.createPendingIntent(42, intent, flags);
    }

    @Override
    public void onComplete() {
        final PendingIntent intent = createWatchdogIntent(true);

        if (intent == null) {
            alarmScheduler.repeatAlarm(alarmIntervalSeconds, createWatchdogIntent(false));

            // We are using an alarm that repeats every specified seconds. the alarm will verify that all is good.
            //  if not, it will call the "restart".
        }
    }

    @Override
    public void onResult(ActionCallback locationCallback) {
        // restart location updates when none arrived within the allowed silence period.
        if (!Boolean.FALSE.equals(prefs.getServiceEnabled().orElse(false))) {
            final Calendar c = clock.currentCalendar();

            final long now = c.getTimeInMillis();

            // Moves the calendar back 900 seconds to give the cutoff.
            c.add(Calendar.SECOND, maxSilenceSeconds * -1);

            // A missing timestamp becomes 0, which is always older than the cutoff and forces a
            // restart.
            final long lastValueTs = prefs.getLocationTimestamp().orElse(0L);

            // Example: now 10:00:00 gives cutoff 09:45:00; a last location at 09:40:00 is older,
            // so the message reports 1200 seconds.
            if (lastValueTs < c.getTimeInMillis()) {
                final Object[] args = {Math.round((now - lastValueTs) / 1000L)};
                try {
                    final String message = String.format("Watchdog restarted location updates since last update was %d seconds ago.", args);
                    Logger.logDebug(context, "Plot/BasicWatchdogService", message);
                } catch (Throwable e) {
                    Log.e("Sdk/Logger", "Error logging developer debug message: " + "Watchdog restarted location updates since last update was %d seconds ago.", e);
                }

                locationHandler.handleLocationFlagged(locationCallback, true);
            }
        }
    }

    @Override
    public void onCancel() {
        // Created rather than looked up, so a non-null PendingIntent exists to cancel even when no
        // alarm was scheduled.
        final PendingIntent intent = createWatchdogIntent(false);

        intent.cancel();

        alarmScheduler.cancelAlarm(intent);
    }
}
