/*
 * Checks the SDK's location cycle through the object graph PlotHarness builds. A simulated network
 * fix completes the handler's callback, lands in the locationhistory table of plot.db and
 * schedules the next location request on AlarmManager. The watchdog test ages the stored location
 * timestamp to decide whether updates are restarted. The last test builds a
 * LocationDelayCalculator on its own delay.db and traces how the delay in seconds follows the
 * distance to a region, the speed from recent fixes, charging and the app cooldown.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.calravik.retail.android.core.matching.LocationDelayCalculator;
import com.calravik.retail.android.device.DeviceClock;
import com.calravik.retail.android.device.ServiceEnabledStore;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.storage.DatabaseHelper;
import com.calravik.retail.android.storage.LocationHistoryStore;
import com.calravik.retail.android.storage.SqliteNotificationDao;
import com.calravik.retail.android.storage.SqliteNotificationStore;
import com.calravik.retail.android.storage.SqliteSettings;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.SomeOption;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** A fix, the location history, the next request through AlarmManager, the watchdog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationCycleTest {
  /**
   * The rule sets up the app and server before each test and stops the server after it.
   */
  @Rule public final PlotHarness h = new PlotHarness();
  private LocationManager lm;

  @Before
  public void setUp() throws Exception {
    lm = (LocationManager) h.app.getSystemService(Context.LOCATION_SERVICE);
  }

  /**
   * Builds a network fix at longitude 8 with 20 m accuracy; only latitude and time vary.
   */
  private static Location fix(double lat, long time) {
    Location l = new Location(LocationManager.NETWORK_PROVIDER);
    l.setLatitude(lat);
    l.setLongitude(8.0);
    l.setAccuracy(20);
    l.setTime(time);
    return l;
  }

  private int historySize() {
    // Counts the rows of locationhistory in plot.db, the database the graph's cycle writes to.
    return h.app.openOrCreateDatabase("plot.db", 0, null)
        .rawQuery("SELECT * FROM locationhistory", null).getCount();
  }

  @Test
  public void aFreshFixIsStoredAndTheNextRequestScheduled() throws Exception {
    MatchingCallbackImpl graph = h.graph();
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    boolean[] done = {false};
    // The callback sets done only once a fix arrives; with none simulated yet it is still false.
    graph.getLocationHandler().handleLocation(() -> done[0] = true);
    assertFalse(done[0]);

    shadowOf(lm).simulateLocation(fix(47.0, System.currentTimeMillis()));
    // Runs the main looper and started services until the handler has finished.
    h.pumpUntil(() -> done[0]);

    assertTrue(done[0]);
    assertEquals(1, historySize());
    ScheduledAlarm next = shadowOf((AlarmManager) h.app.getSystemService(Context.ALARM_SERVICE))
        .getNextScheduledAlarm();
    // A wakeup alarm on the elapsed-realtime clock; its trigger is checked to within 1 s.
    assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, next.getType());
    // No region is known, so the next request waits the longest: 600 s.
    assertEquals(SystemClock.elapsedRealtime() + 600_000, next.getTriggerAtMs(), 1000);
    // The alarm's pending intent carries the internal location_request action, prefixed with the
    // package name.
    assertEquals(h.app.getPackageName() + ".plot.internal.location_request",
        shadowOf(next.operation).getSavedIntent().getAction());
  }

  @Test
  public void theWatchdogRestartsUpdatesAfter15SilentMinutes() throws Exception {
    MatchingCallbackImpl graph = h.graph();
    h.locate(47.0, 8.0);
    // Ten silent minutes stay under the 15-minute limit, so onResult leaves updates alone and the
    // fix from locate is not stored.
    graph.getPreferences().setLocationTimestamp(System.currentTimeMillis() - 10 * 60_000);
    graph.getWatchdog().onResult(() -> {});
    assertEquals(0, historySize());

    // A restart takes the fix at once and stores it.
    graph.getPreferences().setLocationTimestamp(System.currentTimeMillis() - 16 * 60_000);
    // At sixteen minutes the limit is passed, so onResult restarts updates and the waiting fix is
    // stored.
    graph.getWatchdog().onResult(() -> {});
    assertEquals(1, historySize());
  }

  @Test
  public void theDelayFollowsDistanceSpeedChargingAndTheAppCooldown() {
    // Its own database and settings name keep this calculator apart from the graph's plot.db.
    DatabaseHelper db = new DatabaseHelper(h.app, "delay.db");
    DeviceClock clock = new DeviceClock();
    SqliteSettings settings =
        new SqliteSettings(db, new ServiceEnabledStore(h.app, "delay"), h.app, "delay");
    SqliteNotificationDao regions =
        new SqliteNotificationDao(new SqliteNotificationStore(clock, db), db);
    LocationHistoryStore history = new LocationHistoryStore(db);
    // The charging supplier reads this array, so the test can flip charging between calls.
    boolean[] charging = {false};
    LocationDelayCalculator delay =
        new LocationDelayCalculator(history, regions, () -> charging[0], settings, clock);
    long now = System.currentTimeMillis();
    Location here = fix(47.0, now);

    // Without a location the score is 600 s, the longest wait.
    assertEquals(600, delay.score(NoneOption.getInstance()), 0);
    // A region 1 km away, 100 m range: 900 m to its edge.
    regions.saveRegions(List.of(new Message("r", new Location2(47.009, 8.0), "m",
        Collections.emptyList(), "{}", 100, false, 0, Collections.emptyList())));
    // With the region's edge 900 m away and no history yet, the score is 30 s.
    assertEquals(30, delay.score(new SomeOption<>(here)), 0);

    settings.setCooldownPeriod(300);
    settings.setLastMatchTimestamp(now);
    // A match just now with a 300 s cooldown raises the delay to the cooldown, within 1 s.
    assertEquals(300, delay.score(new SomeOption<>(here)), 1);
    // Clearing the match timestamp takes the cooldown out of the scores that follow.
    settings.clearLastMatchTimestamp();

    // Five fixes 100 m and 10 s apart: 10 m/s, so 900 m / 10 / 1.5 = 60 s.
    for (int i = 0; i < 5; i++) {
      // Fix i lies 0.0009 degrees of latitude, about 100 m, and 10 s per step before here and now;
      // the last fix is here at now.
      history.updateLocation(fix(47.0 - 0.0009 * (4 - i), now - 10_000 * (4 - i)));
    }
    assertEquals(60, delay.score(new SomeOption<>(here)), 1);
    charging[0] = true;
    // Charging brings the same case down from 60 s to 30 s.
    assertEquals(30, delay.score(new SomeOption<>(here)), 0);

    // Ten fixes at one spot: the device stands still and waits the longest.
    for (int i = 0; i < 10; i++) {
      history.updateLocation(fix(47.0, now));
    }
    // After ten fixes at one point the history shows no movement, and the delay is back at 600 s.
    assertEquals(600, delay.score(new SomeOption<>(here)), 0);
  }
}
