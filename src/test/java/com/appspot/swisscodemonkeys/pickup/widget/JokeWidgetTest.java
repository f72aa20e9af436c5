/*
 * Drives the joke widget under Robolectric in the order a home-screen host would: the configure
 * activity for widget id 7, then the provider's update broadcast, then clicks on the widget's
 * buttons, each ending in a run of JokeWidgetUpdateService. setUp points the widget's server
 * preference at the server AppStart starts, and makes paused AsyncTasks run inline on the thread
 * that submits them, so a service's work happens inside the test. The helpers and the code under
 * test share the default preferences, where per-widget keys end in the id, such as category7,
 * theme7, lastupdate7 and lasterr7. The tests check results through those keys and the widget's
 * text.
 */
package com.appspot.swisscodemonkeys.pickup.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.pickup.BlurbDetailsActivity;
import com.appspot.swisscodemonkeys.pickup.ThemeDrawables;
import com.appspot.swisscodemonkeys.pickup.ViewIds;
import com.appspot.swisscodemonkeys.yomomma.JokeApplication;
import com.appspot.swisscodemonkeys.yomomma.JokeCategoryActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import testutil.AppStart;

/**
 * The widget's jobs as the host starts them: the configure screen for a new widget id, the
 * provider's update broadcast, then clicks on the widget's buttons; jokes come from the stand-in
 * server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JokeWidgetTest {
  /**
   * Widget id bound to JokeWidgetProvider in setUp; every per-widget preference key read here ends
   * with it.
   */
  private static final int ID = 7;
  /**
   * FIRST and SECOND are the texts the tests expect as the first and second jokes of the momma
   * category.
   */
  private static final String FIRST = "Yo momma is so organised, she alphabetised the alphabet.";
  private static final String SECOND =
      "Yo momma is so fast, she finished tomorrow's crossword today.";

  private AppStart start;
  private JokeApplication app;
  private SharedPreferences pref;
  private AppWidgetManager manager;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    app = start.app;
    pref = PreferenceManager.getDefaultSharedPreferences(app);
    // commit rather than apply, so the URL is stored before any component reads it.
    pref.edit().putString("widgetServer", start.server.httpUrl()).commit();
    // With Runnable::run as executor, AsyncTask work runs synchronously on the thread that submits
    // it.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    manager = AppWidgetManager.getInstance(app);
    // Binds the id to the provider, so the shadow manager keeps the remote views for ID that
    // widgetText and click read.
    shadowOf(manager).bindAppWidgetId(ID, new ComponentName(app, JokeWidgetProvider.class));
  }

  @After
  public void tearDown() throws Exception {
    // Stops what AppStart started, once per test.
    start.stop();
  }

  private String widgetText() {
    // Reads the text from the views the shadow manager holds for ID, which is the last update
    // pushed to the widget.
    return ((TextView) shadowOf(manager).getViewFor(ID).findViewById(ViewIds.widget_text))
        .getText().toString();
  }

  /** Opens the configure screen for the new widget id, as the host does. */
  private WidgetConf open() {
    WidgetConf conf = Robolectric.buildActivity(WidgetConf.class,
        new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ID)).setup().get();
    // Idle runs the main-thread work of the launch; the started-services list is then cleared, so
    // later checks see only services started afterwards.
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(app).clearStartedServices();
    return conf;
  }

  /** Picks the category and clicks Done. */
  private WidgetConf done(WidgetConf conf, String category) {
    Spinner spinner = conf.findViewById(ViewIds.categorySpinner);
    // Selects each position whose item equals the category, so the last match wins; with no match
    // the selection stays as it was.
    for (int i = 0; i < spinner.getCount(); i++) {
      if (spinner.getItemAtPosition(i).equals(category)) {
        spinner.setSelection(i);
      }
    }
    // Lets the selection listener run before Done reads the spinner.
    shadowOf(Looper.getMainLooper()).idle();
    conf.findViewById(ViewIds.doneButton).performClick();
    return conf;
  }

  private void configure(String category) {
    done(open(), category);
  }

  /**
   * Runs the service for a started intent; waits for its worker's update when it has one. The
   * value is read before the start, whose closing idle may already run a quick worker's update.
   */
  private void runService(Intent intent) throws Exception {
    long before = pref.getLong("lastupdate" + ID, 0);
    // startCommand(0, 1) passes flags 0 and start id 1.
    Robolectric.buildService(JokeWidgetUpdateService.class, intent).create().startCommand(0, 1);
    // Only an intent without an action waits here; one with an action returns right after
    // startCommand. The wait polls every 10 ms for a changed lastupdate value and fails after 6000
    // rounds, about a minute.
    for (int i = 0; intent.getAction() == null && pref.getLong("lastupdate" + ID, 0) == before;
        i++) {
      assertTrue("timed out", i < 6000);
      Thread.sleep(10);
      // Each round drains main-looper work the worker posted, so the loop can see its update.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Sends the provider's update broadcast and runs the service it starts. */
  private void update() throws Exception {
    // Cleared first, so getNextStartedService returns the service this broadcast starts and not an
    // earlier one.
    shadowOf(app).clearStartedServices();
    app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(new ComponentName(app, JokeWidgetProvider.class))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {ID}));
    // Delivers the broadcast to the provider, which starts the service run below.
    shadowOf(Looper.getMainLooper()).idle();
    runService(shadowOf(app).getNextStartedService());
  }

  private void click(int button) throws Exception {
    shadowOf(app).clearStartedServices();
    // Clicks the button in the widget's current remote views; the service it starts is then run
    // through runService.
    shadowOf(manager).getViewFor(ID).findViewById(button).performClick();
    runService(shadowOf(app).getNextStartedService());
  }

  @Test
  public void configureSavesThemeAndCategoryAndUpdatesWidget() {
    WidgetConf conf = open();
    Spinner spinner = conf.findViewById(ViewIds.categorySpinner);
    assertTrue(spinner.isEnabled());
    // An enabled spinner with three entries shows the categories were loaded from the server.
    assertEquals(3, spinner.getCount());
    // One click on the preview moves it to themeIcon6, and done then stores theme 6.
    conf.findViewById(ViewIds.previewContainer).performClick();
    assertEquals(ThemeDrawables.themeIcon6, shadowOf(
        ((ImageView) conf.findViewById(ViewIds.previewImage)).getDrawable()).getCreatedFromResId());

    done(conf, "momma");
    // The chosen category is stored under category7 as the string "momma;momma".
    assertEquals("momma;momma", pref.getString("category" + ID, null));
    assertEquals(6, pref.getInt("theme" + ID, -1));
    assertTrue(conf.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(conf).getResultCode());
    // Before any fetch the widget shows the waiting text, and the update service has been started.
    assertEquals("Jokes are on their way.", widgetText());
    assertEquals(JokeWidgetUpdateService.class.getName(),
        shadowOf(app).getNextStartedService().getComponent().getClassName());
  }

  @Test
  public void configureWithoutCategoriesCannotFinish() {
    // Port 1 on the loopback address is expected to have no listener, so the category fetch fails
    // and the spinner stays disabled.
    pref.edit().putString("widgetServer", "http://127.0.0.1:1").commit();
    WidgetConf conf = done(open(), "momma");
    assertFalse(conf.findViewById(ViewIds.categorySpinner).isEnabled());
    assertEquals("You must select a category before adding the widget",
        ShadowToast.getTextOfLatestToast());
    // Done only shows a toast: the activity stays open and its result stays RESULT_CANCELED.
    assertFalse(conf.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(conf).getResultCode());
  }

  @Test
  public void updateShowsTheCategorysFirstJokeAndSetsTheHourlyAlarm() throws Exception {
    configure("momma");
    // The clock moves two hours before the update; the alarm's trigger is then checked against the
    // advanced clock.
    ShadowSystemClock.advanceBy(Duration.ofHours(2));
    update();
    assertEquals(FIRST, widgetText());
    ShadowAlarmManager.ScheduledAlarm alarm =
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
            .getNextScheduledAlarm();
    // 3600000 ms is one hour, and the first trigger lies one interval after the current elapsed
    // time.
    assertEquals(3600000, alarm.getIntervalMs());
    assertEquals(SystemClock.elapsedRealtime() + 3600000, alarm.getTriggerAtMs());
  }

  @Test
  public void nextShowsTheFollowingJokeAndWrapsAround() throws Exception {
    configure("momma");
    update();
    // From FIRST, one next shows SECOND; three more wrap the index back to FIRST.
    click(ViewIds.widget_next);
    assertEquals(SECOND, widgetText());
    click(ViewIds.widget_next);
    click(ViewIds.widget_next);
    click(ViewIds.widget_next);
    assertEquals(FIRST, widgetText());
  }

  @Test
  public void openStartsTheJokeDetails() throws Exception {
    configure("momma");
    update();
    click(ViewIds.widget_next);
    // Open starts two activities: the details screen first, then the category screen.
    click(ViewIds.widget_open);
    Intent details = shadowOf(app).getNextStartedActivity();
    assertEquals(BlurbDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals(JokeCategoryActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // The blurb extra holds the shown joke in serialized form, parsed back here with its parser.
    assertEquals(SECOND,
        Ratings$Blurb.PARSER.parseFrom(details.getByteArrayExtra("blurb")).text);
  }

  @Test
  public void openWithoutTheCategoryScreenOpensTheJokesWebPage() throws Exception {
    // appType set to jokes in the app's meta-data makes open start a VIEW intent for the joke's
    // web page instead of the activities.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData.putString("appType", "jokes");
    configure("momma");
    update();
    click(ViewIds.widget_open);
    Intent web = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    // 5 is the stand-in's id of the first momma joke.
    assertEquals("http://jokes.example/joke/5", web.getDataString());
  }

  @Test
  public void failedFetchKeepsTheShownJokesAndIsRetried() throws Exception {
    configure("momma");
    // Both retry counters start at zero for this test.
    pref.edit().putInt("retry_ok", 0).putInt("retry_error", 0).commit();
    update();
    click(ViewIds.widget_next);
    // With the server unreachable, the update sets lasterr7 but keeps SECOND on screen.
    pref.edit().putString("widgetServer", "http://127.0.0.1:1").commit();
    update();
    assertTrue(pref.getBoolean("lasterr" + ID, false));
    assertEquals(SECOND, widgetText());

    // With the server back, the next update clears lasterr7 and shows FIRST again.
    pref.edit().putString("widgetServer", start.server.httpUrl()).commit();
    update();
    assertFalse(pref.getBoolean("lasterr" + ID, true));
    assertEquals(FIRST, widgetText());
  }
}
