/*
 * Runs an unbound Android Service that turns each start command into a task on graph's executor,
 * so onStartCommand itself only dispatches. onCreate builds graph if needed and queues a created
 * task, and onDestroy queues a destroyed task. Every command first cancels the pending delayed
 * task; clicks and show-notification commands then schedule a new one 500 ms out. Location updates
 * are tracked through a PendingIntent probed and cancelled via PendingIntentFactory. The static
 * helpers let task classes call back into the instance's timer state and executor.
 */
package com.calravik.retail.android;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import com.calravik.retail.android.contracts.PendingIntentFactory;
import com.calravik.retail.android.util.ActionCallback;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.QualifiedNames;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Work runs on graph's executor; this class routes start commands and keeps at most one
 * delayed TimerTask.
 */
public final class PlotBackgroundService extends Service {

    Context context = this;

    /**
     * Null until onCreate; an already assigned value is kept, and every later method dereferences
     * it without a check.
     */
    MatchingCallback graph;

    /**
     * One listener per service instance, built with a reference to this service.
     */
    final ActionCallback listener = new ServiceActionCallback(this);

    // Timer and task used to run a follow-up task after a short delay.
    Timer timer = null;
    /**
     * At most one live delayed task; each new command or schedule cancels the previous one before
     * replacing it.
     */
    TimerTask timerTask = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is reached only through start
        // commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            if(graph == null) {
                graph = new MatchingCallbackImpl(context);
            }
            // Only queued here; the task runs later on the executor's thread, after onCreate has
            // returned.
            graph.getExecutor().execute(new ServiceCreatedTask(this));
        } catch (Exception e) {
            Logger.logError(context, "Plot/PlotBackgroundService", "Unhandled exception in onCreate", e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // If onCreate failed before graph was set, this throws and the exception is
            // logged.
            graph.getExecutor().execute(new ServiceDestroyedTask(this));

            // Skipped if queuing the destroyed task throws, since the exception jumps straight to
            // the catch.
            super.onDestroy();
        } catch (Exception e) {
            Logger.logError(context, "Plot/PlotBackgroundService", "Unhandled exception in onDestroy", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {

            // The cancelled task is not nulled here, so scheduleDelayedTask later cancels it
            // again, which has no further effect.
            if (timerTask != null)
            {
                timerTask.cancel();
            }

            // A sticky restart can deliver a null intent; its null action then matches only the
            // location fallback below.
            String action = intent != null ? intent.getAction() : null;

            if (QualifiedNames.qualify(context, "plot.internal.init_service").equals(action)) {

                graph.getExecutor().execute(new InitServiceTask(this, intent));

            } else {

                if (QualifiedNames.qualify(context, "plot.internal.start_service").equals(action)) {

                    graph.getExecutor().execute(new StartServiceTask(this));

                } else if (QualifiedNames.qualify(context, "plot.internal.stop_service").equals(action)) {

                    PendingIntentFactory pendingIntentFactory = graph.getPendingIntentFactory();

                    String locationRequestAction = QualifiedNames.qualify(context, "plot.internal.location_request");

                    // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent, so the
                    // pending location request is invalidated before StopServiceTask runs.
                    pendingIntentFactory.createPendingIntent(0, new Intent(locationRequestAction, null, context, PlotBackgroundService.class), PendingIntent.FLAG_CANCEL_CURRENT);

                    graph.getExecutor().execute(new StopServiceTask(this));

                    // Returning here keeps a stop command from reaching the location fallback
                    // below, which could re-request updates.
                    return START_STICKY;
                }

                // Every action other than init, stop and watchdog reaches the else branch,
                // including start and clicked_notification.
                if (QualifiedNames.qualify(context, "plot.internal.watchdog").equals(action)) {

                    graph.getExecutor().execute(new WatchdogTask(this));

                } else {

                    // Request location updates when none are pending yet or when this is a location update.

                    PendingIntentFactory pendingIntentFactory = graph.getPendingIntentFactory();

                    String locationRequestAction = QualifiedNames.qualify(context, "plot.internal.location_request");

                    // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this
                    // only probes and creates nothing.
                    PendingIntent locationsPending = pendingIntentFactory.createPendingIntent(0, new Intent(locationRequestAction, null, context, PlotBackgroundService.class), PendingIntent.FLAG_NO_CREATE);

                    // For example, a start_service command requests updates only if none are
                    // pending, while a location_request command always re-requests them.
                    if ((locationsPending == null) || (QualifiedNames.qualify(context, "plot.internal.location_request").equals(action))) {
                        requestLocationUpdates();
                    }
                }

                if (QualifiedNames.qualify(context, "plot.internal.clicked_notification").equals(action)) {

                    // Unlike the ShowNotifications branch, no extras class loader is set before
                    // reading these parcelables.
                    FilterableNotification notification = intent.getParcelableExtra("notification");
                    PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");

                    graph.getExecutor().execute(new NotificationClickedTask(this, notification, pendingIntent));

                    scheduleDelayedTask();

                }

                // This action is compared as a literal string rather than through
                // QualifiedNames.qualify.
                if ("com.calravik.retail.android.plot.ShowNotifications".equals(action)) {

                	intent.setExtrasClassLoader(FilterableNotification.class.getClassLoader());

                	List<FilterableNotification> filtered = new ArrayList<FilterableNotification>();
                	List<FilterableNotification> all = new ArrayList<FilterableNotification>();

                	// A missing list extra throws here and is logged, so no task is queued for
                	// that command.
                	for (Parcelable filteredParcelable : intent.getParcelableArrayListExtra("filtered_notifications")) filtered.add((FilterableNotification) filteredParcelable);
                	for (Parcelable allParcelable : intent.getParcelableArrayListExtra("all_notifications")) all.add((FilterableNotification) allParcelable);

                    graph.getExecutor().execute(new ShowNotificationsTask(this, filtered, all));

                    scheduleDelayedTask();
                }
            }

        } catch (Exception e) {
            Logger.logError(context, "Plot/PlotBackgroundService", "Unhandled exception in onStartCommand", e);
        }

        return START_STICKY;
    }

    final void requestLocationUpdates() {

        graph.getExecutor().execute(new RequestLocationUpdatesTask(this));
    }

    final void cancelLocationRequest() {

        String action = QualifiedNames.qualify(context, "plot.internal.location_request");

        PendingIntentFactory pendingIntentFactory = graph.getPendingIntentFactory();

        // FLAG_UPDATE_CURRENT yields an existing or newly created PendingIntent, which is then
        // cancelled both through the factory and directly.
        PendingIntent locationsPending = pendingIntentFactory.createPendingIntent(0, new Intent(action, null, context, PlotBackgroundService.class), PendingIntent.FLAG_UPDATE_CURRENT);

        if (locationsPending != null) {
            pendingIntentFactory.cancelPendingIntent(locationsPending);
            locationsPending.cancel();
        }
    }

    /**
     * Debounces the delayed task: two calls 200 ms apart cancel the first task, so DelayedTask
     * runs once, 500 ms after the second.
     */
    final void scheduleDelayedTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new DelayedTask(this);

        if (timer == null) {
            // One Timer is created lazily and reused; the task runs on its thread, not the
            // executor.
            timer = new Timer();
        }

        timer.schedule(timerTask, 500);
    }

    /**
     * Lets a task class queue DeferredTask on the service's executor.
     */
    static void runDeferredTask(PlotBackgroundService service) {
        service.graph.getExecutor().execute(new DeferredTask(service));
    }

    /**
     * Cancels the location PendingIntent synchronously, then queues the follow-up task.
     */
    static void stopLocationUpdates(PlotBackgroundService service) {
        service.cancelLocationRequest();
        service.graph.getExecutor().execute(new LocationRequestCancelledTask(service));
    }

    /**
     * Only drops the reference, so the next scheduleDelayedTask creates a new Timer; the return
     * value is always null.
     */
    static Timer clearTimer(PlotBackgroundService service) {
        service.timer = null;
        return null;
    }

    /**
     * Always returns null; after this, the next command finds no task to cancel.
     */
    static TimerTask clearTimerTask(PlotBackgroundService service) {
        service.timerTask = null;
        return null;
    }

}
