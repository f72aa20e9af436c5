/*
 * Runs the plot sync of PlotHarness against its test server and checks both directions: events
 * queued in the local SQLite log go up, and only regions near the device come down into the
 * notifications table. Each test gets the graph and its Preferences from the harness rule in
 * setUp. h.sync reads and writes those Preferences (retry interval, timestamp, location), so
 * within a test each sync depends on what the one before it left. storedRegions reads the table
 * straight from plot.db to see what a sync kept.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.storage.DatabaseHelper;
import com.calravik.retail.android.storage.SqliteEventLogDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Events up, regions down, with the retry rules of BasicNotificationProcessor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerSyncTest {
  /**
   * As a JUnit rule on a field of a class that JUnit creates anew per test, the harness with its
   * app, server and sync entry is fresh in each test.
   */
  @Rule public final PlotHarness h = new PlotHarness();
  private MatchingCallbackImpl graph;
  private Preferences settings;

  @Before
  public void setUp() throws Exception {
    graph = h.graph();
    settings = graph.getPreferences();
  }

  private List<String> storedRegions() {
    // Opens the same plot.db file that the event DAO in the first test is built on, so the rows
    // read here are the ones the sync wrote.
    SQLiteDatabase db = h.app.openOrCreateDatabase("plot.db", 0, null);
    List<String> ids = new ArrayList<>();
    try (Cursor c = db.rawQuery("SELECT remote_id FROM notifications", null)) {
      while (c.moveToNext()) {
        ids.add(c.getString(0));
      }
    }
    return ids;
  }

  @Test
  public void syncUploadsEventsInBatchesAndStoresTheNearRegions() throws Exception {
    // One degree of latitude is about 111 km, so "far" lies that far north of the sync point while
    // "near", 0.001 degree away (about 110 m), is the only region expected back.
    h.server.addRegion(PlotHarness.region("near", 47.0, 8.0, "enter"));
    h.server.addRegion(PlotHarness.region("far", 48.0, 8.0, "enter"));
    SqliteEventLogDao events = new SqliteEventLogDao(new DatabaseHelper(h.app, "plot.db"));
    // All 250 events must reach the server and the local log must end empty, however the upload
    // splits them into batches.
    for (int i = 0; i < 250; i++) {
      events.addEvent(UUID.randomUUID().toString(), "test", new Date());
    }

    h.sync(graph, 47.001, 8.0);

    assertEquals(250, h.server.events("test").size());
    assertTrue(events.getEvents().isEmpty());
    assertEquals(List.of("near"), storedRegions());
    // After a successful sync the distance trigger reads 5000 and the sync point is saved as the
    // notifications location.
    assertEquals(5000, (int) settings.getNotificationsDistanceTrigger().get());
    assertEquals(new Location2(47.001, 8.0), settings.getNotificationsLocation().get());
  }

  @Test
  public void failedLoadsBackOffAndASuccessResets() throws Exception {
    h.server.addRegion(PlotHarness.region("near", 47.0, 8.0, "enter"));
    // A key other than PlotHarness.TOKEN makes the load fail, and the first failure sets the retry
    // interval to 1200 seconds.
    settings.setPublicKey("wrong-token");
    h.sync(graph, 47.0, 8.0);
    assertEquals(1200, (int) settings.getNotificationsMinimumUpdateInterval().get());

    // Within the retry interval a moved device still waits.
    h.sync(graph, 47.1, 8.0);
    // The location is still the first sync point, which shows no sync ran on the move.
    assertEquals(new Location2(47.0, 8.0), settings.getNotificationsLocation().get());

    long now = System.currentTimeMillis();
    // 1300 s ago is past the 1200 s interval, so this sync runs, fails again and doubles the
    // interval to 2400.
    settings.setNotificationsTimestamp(now - 1300_000);
    h.sync(graph, 47.1, 8.0);
    assertEquals(2400, (int) settings.getNotificationsMinimumUpdateInterval().get());

    settings.setPublicKey(PlotHarness.TOKEN);
    // 2500 s ago is past 2400 s; with the right key the load succeeds, the interval falls back to
    // 600 and the near region is stored.
    settings.setNotificationsTimestamp(now - 2500_000);
    h.sync(graph, 47.0, 8.0);
    assertEquals(600, (int) settings.getNotificationsMinimumUpdateInterval().get());
    assertEquals(List.of("near"), storedRegions());

    // Not moved: no sync until the 7200 s limit has passed.
    settings.setNotificationsTimestamp(now - 7000_000);
    h.sync(graph, 47.0, 8.0);
    // 7000 s is under the 7200 s limit, so the timestamp stays as set; at 7300 s the sync runs and
    // stamps a time no earlier than now.
    assertEquals(now - 7000_000, (long) settings.getNotificationsTimestamp().get());
    settings.setNotificationsTimestamp(now - 7300_000);
    h.sync(graph, 47.0, 8.0);
    assertTrue(settings.getNotificationsTimestamp().get() >= now);
  }
}
