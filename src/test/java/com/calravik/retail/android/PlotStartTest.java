/*
 * Runs the SDK from Plot.init to a launched activity. One region near the simulated fix and one
 * far away are on the server; the pump waits for the first notification. The notification's saved
 * intent is then sent back to the service, and the started launcher activity is checked. The
 * second test turns off enabling on first run and checks that the service stops itself without
 * syncing.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The whole path: start with a token, sync, match, notify, open the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlotStartTest {
  @Rule public final PlotHarness h = new PlotHarness();

  @Test
  public void startSyncsMatchesNotifiesAndOpensTheApp() throws Exception {
    h.server.addRegion(PlotHarness.region("station", 47.3779, 8.5403, "enter"));
    // Only station lies near the fix at 47.3780, 8.5404, so far-away must not notify.
    h.server.addRegion(PlotHarness.region("far-away", 46.0, 7.0, "enter"));
    h.locate(47.3780, 8.5404);

    Plot.init(h.app, new PlotConfiguration(PlotHarness.TOKEN));
    NotificationManager nm =
        (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
    h.pumpUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());

    List<Notification> shown = shadowOf(nm).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Joke near station", shadowOf(shown.get(0)).getContentText().toString());
    // The cycle reports one phone_state and one location_acquired event to the server.
    assertEquals(1, h.server.events("phone_state").size());
    assertEquals(1, h.server.events("location_acquired").size());

    Intent click = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    // The content intent goes to the service, which starts the launcher activity with the region's
    // subCategory from its data.
    h.send(click);
    h.pumpUntil(() -> shadowOf(h.app).peekNextStartedActivity() != null);
    Intent launch = shadowOf(h.app).getNextStartedActivity();
    assertEquals("station", launch.getStringExtra("subCategory"));
    assertTrue(launch.getCategories().contains(Intent.CATEGORY_LAUNCHER));
  }

  @Test
  public void startWithNotificationsOffStaysDisabled() throws Exception {
    PlotConfiguration config = new PlotConfiguration(PlotHarness.TOKEN);
    config.enableOnFirstRun = false;
    Plot.init(h.app, config);
    // Waits until the service exists and has stopped itself.
    h.pumpUntil(() -> h.service != null && shadowOf(h.service.get()).isStoppedBySelf());
    // The service stopped without a location cycle: nothing was synced.
    assertTrue(h.server.events("phone_state").isEmpty());
    assertFalse(new com.calravik.retail.android.device.ServiceEnabledStore(h.app,
        "plot_preferences").getEnabledFlag().get());
  }
}
