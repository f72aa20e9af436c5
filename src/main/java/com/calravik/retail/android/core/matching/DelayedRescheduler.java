/*
 * Ends a location cycle: stores the current time as the location timestamp, asks the scorer for
 * the next delay in seconds, schedules an alarm that sends an internal location request to the
 * background service, clears the service's requesting flag and then runs the handler's callback.
 */
package com.calravik.retail.android.core.matching;

import android.app.PendingIntent;
import android.content.Intent;

import com.calravik.retail.android.PlotBackgroundService;
import com.calravik.retail.android.util.ActionCallback;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.QualifiedNames;

import java.util.Calendar;

final class DelayedRescheduler implements ActionCallback {

	final LocationResultHandler handler;

	final Option location;

	DelayedRescheduler(LocationResultHandler handler, Option location) {
		this.handler = handler;
		this.location = location;
	}


	@Override
	public final void invoke() {
		LocationService service = handler.service;

		Calendar now = service.clock.currentCalendar();
		service.preferences.setLocationTimestamp(now.getTimeInMillis());
		// The score is rounded to whole seconds, e.g. 60.4 becomes 60.
		long delay = Math.round(service.delayCalculator.score(location));

		Logger.logDebug(service.context, "Plot/BasicLocationService",
			"Next location will be requested in %d seconds.", delay);

		String name = QualifiedNames.qualify(service.context, "plot.internal.location_request");

		Intent intent = new Intent(name, null, service.context, PlotBackgroundService.class);
		PendingIntent
			pendingIntent = service.intentFactory.createPendingIntent(0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		service.alarmScheduler.scheduleAlarm(delay, pendingIntent);
		// Cleared only after the alarm is set, so handleLocation can start a new request from here
		// on.
		service.requesting = false;

		handler.callback.invoke();
	}
}
