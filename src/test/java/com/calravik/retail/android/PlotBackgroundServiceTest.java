/*
 * Sends the service's internal start and stop actions through PlotHarness and checks alarms and
 * the enabled flag. Start runs one location cycle that leaves two alarms. Stop ends the service,
 * clears the flag, cancels every alarm and removes the location request's pending intent.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.device.ServiceEnabledStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service's start and stop actions, with their location request and alarms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlotBackgroundServiceTest {
  @Rule public final PlotHarness h = new PlotHarness();

  private Intent action(String name) {
    // Actions are the package name plus .plot.internal. and the name, aimed explicitly at
    // PlotBackgroundService.
    return new Intent(h.app.getPackageName() + ".plot.internal." + name, null, h.app,
        PlotBackgroundService.class);
  }

  @Test
  public void startRunsTheLocationLoopAndStopEndsIt() throws Exception {
    AlarmManager alarms = (AlarmManager) h.app.getSystemService(Context.ALARM_SERVICE);
    // A fix is in place before start, so the cycle can finish.
    h.locate(47.0, 8.0);
    h.send(action("start_service"));
    // The cycle ends with the next location request and the watchdog scheduled.
    h.pumpUntil(() -> shadowOf(alarms).getScheduledAlarms().size() == 2);
    assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
    assertTrue(new ServiceEnabledStore(h.app, "plot_preferences").getEnabledFlag().get());

    h.send(action("stop_service"));
    h.pumpUntil(() -> shadowOf(h.service.get()).isStoppedBySelf());
    assertTrue(shadowOf(h.service.get()).isStoppedBySelf());
    assertFalse(new ServiceEnabledStore(h.app, "plot_preferences").getEnabledFlag().get());
    assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    // FLAG_NO_CREATE returns null when no matching pending intent exists, so null shows the
    // request was cancelled.
    assertNull(PendingIntent.getService(h.app, 0, action("location_request"),
        PendingIntent.FLAG_NO_CREATE));
  }
}
