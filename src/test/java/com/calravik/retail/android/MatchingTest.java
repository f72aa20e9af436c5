/*
 * Tests how matching turns positions into notifications. Each test adds regions or beacons to the
 * server, syncs the graph from a place, then calls handleTrigger with positions and reads back the
 * sorted content texts of all posted notifications. setUp drops the app's filter service, so
 * matches reach the notification manager directly. Some tests edit plot.db tables (events,
 * notification_dwelling, notifications) to check or force state between calls. The cooldown cases
 * show how shared groups and the app-wide cooldown period hold back matches.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.core.matching.NotificationCallbacks;
import com.calravik.retail.android.model.LocationWithAccuracy;
import com.calravik.retail.android.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Enter, exit, beacon and dwelling triggers and the cooldowns, shown through the displayer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MatchingTest {
  /**
   * Every region here sits at or near this point.
   */
  private static final double LAT = 47.0;
  private static final double LON = 8.0;
  @Rule public final PlotHarness h = new PlotHarness();
  private MatchingCallbackImpl graph;
  private NotificationCallbacks matching;

  @Before
  public void setUp() throws Exception {
    // Runs before the graph is built, so matches are posted without the filter service.
    h.withoutFilterService();
    graph = h.graph();
    matching = graph.getNotificationCallbacks();
  }

  private void at(double lat) {
    at(lat, 20);
  }

  private void at(double lat, float accuracy) {
    // An empty beacon list means only the position is matched.
    matching.handleTrigger(new LocationWithAccuracy(lat, LON, accuracy), Collections.emptyList());
  }

  private List<String> shown() {
    NotificationManager nm =
        (NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<String> texts = new ArrayList<>();
    for (Notification n : shadowOf(nm).getAllNotifications()) {
      texts.add(shadowOf(n).getContentText().toString());
    }
    // Sorted, so the checks do not depend on the order of posting.
    Collections.sort(texts);
    return texts;
  }

  @Test
  public void enterFiresAtOnceAndExitOnLeaving() throws Exception {
    // Both regions sit on the same spot, one with an enter trigger and one with an exit trigger.
    h.server.addRegion(PlotHarness.region("in", LAT, LON, "enter"));
    h.server.addRegion(PlotHarness.region("out", LAT, LON, "exit"));
    h.sync(graph, LAT, LON);

    // A fix less accurate than 200 m and twice the 200 m range matches nothing.
    at(LAT, 401);
    assertEquals(List.of(), shown());
    // A 20 m fix at the center fires the enter region at once; the exit region waits for leaving.
    at(LAT);
    assertEquals(List.of("Joke near in"), shown());
    // 0.01 degrees of latitude is about 1.1 km north, beyond the 200 m range, so the exit fires.
    at(LAT + 0.01);
    assertEquals(List.of("Joke near in", "Joke near out"), shown());
    // Each shown notification logs one notification_sent event in plot.db.
    assertEquals(2, h.app.openOrCreateDatabase("plot.db", 0, null)
        .rawQuery("SELECT * FROM events WHERE type = 'notification_sent'", null).getCount());
  }

  @Test
  public void dwellingFiresOnceItsTimeIsUp() throws Exception {
    h.server.addRegion(PlotHarness.region("stay", LAT, LON, "dwelling"));
    h.sync(graph, LAT, LON);

    // The first fix inside starts the dwelling timer, and nothing is shown yet.
    at(LAT);
    assertEquals(List.of(), shown());
    SQLiteDatabase db = h.app.openOrCreateDatabase("plot.db", 0, null);
    // Setting every expires to the epoch in GMT string form makes the timer due, so the next fix
    // fires.
    db.execSQL("UPDATE notification_dwelling SET expires = ?",
        new Object[] {new java.util.Date(0).toGMTString()});
    at(LAT);
    assertEquals(List.of("Joke near stay"), shown());
  }

  @Test
  public void onlyRegionsWithinATimespanMatch() throws Exception {
    // past covers one day in 2000; open holds one span with only a start and one with only an end.
    JSONArray past = new JSONArray().put(new JSONObject()
        .put("start", "2000-01-01T00:00:00Z").put("end", "2000-01-02T00:00:00Z"));
    JSONArray open = new JSONArray().put(new JSONObject().put("start", "2000-01-01T00:00:00Z"))
        .put(new JSONObject().put("end", "2000-01-01T00:00:00+0100"));
    h.server.addRegion(PlotHarness.region("over", LAT, LON, "enter").put("timespans", past));
    h.server.addRegion(PlotHarness.region("open", LAT, LON, "enter").put("timespans", open));
    h.sync(graph, LAT, LON);

    at(LAT);
    // Only the open region matches now, through its start-only span.
    assertEquals(List.of("Joke near open"), shown());
  }

  @Test
  public void cooldownGroupsAndTheAppCooldownHoldBackMatches() throws Exception {
    // Regions a and b share group g with a 3600 s cooldown.
    JSONArray group = new JSONArray().put(new JSONObject().put("group", "g").put("seconds", 3600));
    h.server.addRegion(PlotHarness.region("a", LAT, LON, "enter").put("cooldownGroups", group));
    h.server.addRegion(PlotHarness.region("b", LAT, LON, "enter").put("cooldownGroups", group));
    // c and d lie 0.1 degrees, about 11 km, north; the larger search distance lets the sync
    // include them.
    h.server.addRegion(PlotHarness.region("c", LAT + 0.1, LON, "enter"));
    h.server.addRegion(PlotHarness.region("d", LAT + 0.1, LON, "enter"));
    h.server.searchDistance = 20000;
    h.sync(graph, LAT, LON);

    at(LAT);
    // Two fixes at a and b show one notification, because the shared group holds back the other.
    at(LAT);
    assertEquals(1, shown().size());

    // With an app cooldown, the notification of "a" holds back the ones of c and d.
    graph.getPreferences().setCooldownPeriod(3600);
    // Two fixes near c and d still leave one notification in total.
    at(LAT + 0.1);
    at(LAT + 0.1);
    assertEquals(1, shown().size());
  }

  @Test
  public void aBeaconsExitFiresWhenTheBeaconLeavesTheScan() throws Exception {
    // Declares Bluetooth LE on the device, for the beacon path.
    shadowOf(h.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    h.server.beaconUuid = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
    h.server.addBeacon(PlotHarness.region("door", LAT, LON, "exit").put("majorId", 1));
    h.sync(graph, LAT, LON);

    BeaconSample door = new BeaconSample();
    door.major = 1;
    // While the scan holds the beacon with major 1, nothing fires; the next trigger without it
    // fires the exit.
    matching.handleTrigger(new LocationWithAccuracy(LAT, LON, 20), List.of(door));
    assertEquals(List.of(), shown());
    at(LAT);
    assertEquals(List.of("Joke near door"), shown());
  }

  @Test
  public void withAnAppCooldownTheOfferedFlagsTheFilterDroppedAreCleared() throws Exception {
    h.server.addRegion(PlotHarness.region("in", LAT, LON, "enter"));
    h.sync(graph, LAT, LON);
    SQLiteDatabase db = h.app.openOrCreateDatabase("plot.db", 0, null);
    // Marks every stored notification as offered before the refresh.
    db.execSQL("UPDATE notifications SET offered = 1");
    graph.getPreferences().setCooldownPeriod(3600);

    // The region's notification goes in the second list; with the app cooldown set, refresh resets
    // its offered flag to 0.
    matching.refresh(List.of(), List.of(new FilterableNotification("in", "Joke near in", "")));
    assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT offered FROM notifications", null));
  }

  @Test
  public void debugMessagesGoToTheDeviceLogWithoutAnErrorReporter() throws Exception {
    h.server.addRegion(PlotHarness.region("in", LAT, LON, "enter"));
    h.sync(graph, LAT, LON);
    // Logger on with no error reporter set, so debug lines go to the device log under the app's
    // tag.
    Logger.enabled = true;
    Logger.errorLogger = null;
    ShadowLog.clear();

    at(LAT);
    assertEquals(List.of("Joke near in"), shown());
    assertTrue(ShadowLog.getLogsForTag(Logger.getAppTag(h.app)).stream()
        .anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("Checking for matches.")));
    // Nothing is logged under the Plot/Logger tag.
    assertEquals(List.of(), ShadowLog.getLogsForTag("Plot/Logger"));
  }
}
