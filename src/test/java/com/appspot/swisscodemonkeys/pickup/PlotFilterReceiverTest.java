/*
 * Checks PlotFilterReceiver by sending it a filter intent that carries two notifications and
 * reading the show intent it starts in reply. Each test first writes a last-use time into the
 * app_usage preferences. filter() then runs the receiver's onHandleIntent directly and returns the
 * notifications let through. The receiver keeps its last filter time in a static field. tearDown
 * zeroes that field by reflection, because otherwise a time recorded in one test would carry into
 * the next.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calravik.retail.android.FilterableNotification;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 7: the app's filter drops notifications near app use and passes the rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlotFilterReceiverTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void forgetTheRecordedTime() throws Exception {
    Field f = PlotFilterReceiver.class.getDeclaredField("lastFilterTime");
    f.setAccessible(true);
    f.setInt(null, 0);
  }

  /**
   * Stores the last use as epoch seconds minus whole days. For example, 8 days back is now minus
   * 691200 seconds, and the int cast holds seconds, not milliseconds.
   */
  private void usedDaysAgo(int days) {
    app.getSharedPreferences("app_usage", 0).edit()
        .putInt("last_use_time", (int) (System.currentTimeMillis() / 1000) - days * 86400)
        .commit();
  }

  /** Offers two notifications as the SDK does; returns the ones let through. */
  private List<FilterableNotification> filter() {
    ArrayList<FilterableNotification> offered = new ArrayList<>();
    offered.add(new FilterableNotification("a", "Joke a", "{}"));
    offered.add(new FilterableNotification("b", "Joke b", "{}"));
    Intent intent = new Intent("com.calravik.retail.android.plot.FilterNotifications")
        .putParcelableArrayListExtra("notifications", offered);
    // onHandleIntent is called directly on a created service, so the work runs synchronously and
    // the reply intent is already queued when the next line reads it.
    Robolectric.buildService(PlotFilterReceiver.class).create().get().onHandleIntent(intent);
    Intent show = shadowOf(app).getNextStartedService();
    assertEquals("com.calravik.retail.android.plot.ShowNotifications", show.getAction());
    // Whatever the filter decides, the offered list must come back unchanged as all_notifications.
    assertEquals(offered, show.getParcelableArrayListExtra("all_notifications"));
    return show.getParcelableArrayListExtra("filtered_notifications");
  }

  @Test
  public void passesAllWhenTheAppWasNotUsedForAWeek() {
    usedDaysAgo(8);
    assertEquals(2, filter().size());
  }

  @Test
  public void dropsAllWithin30MinutesOfTheRecordedTimeOrAfterUseWithinAWeek() {
    usedDaysAgo(6);
    assertEquals(0, filter().size());

    // Eight days back alone lets both through, as the first test shows, so the empty result here
    // comes only from the time recorded just before.
    usedDaysAgo(8);
    PlotFilterReceiver.recordFilterTime();
    assertEquals(0, filter().size());
  }
}
