/*
 * Drives the settings screen end to end. setUp launches the main activity through AppStart, which
 * also holds a ratings server, and waits for the registrar's launch-time registration.
 * openSettings reaches Prefs through the menu key and the popup, and toggleNotifications clicks
 * the notifications checkbox and waits on the registrar again. Tests compare the registrar's
 * stored id with what serverHoldsDevice reports. Play services availability is a static value that
 * one test changes, so tearDown restores SUCCESS before stopping the app.
 */
package com.appspot.swisscodemonkeys.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;
import com.appspot.swisscodemonkeys.yomomma.JokeCategoryActivity;
import com.appspot.swisscodemonkeys.yomomma.Prefs;
import com.appspot.swisscodemonkeys.yomomma.R;
import com.calravik.retail.android.PlotBackgroundService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.ratings.RatingsServer;

import testutil.AppStart;

/** The settings screen, opened from the main screen's popup, and what its entries change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobsTest {
  private AppStart start;
  private ActivityController<JokeCategoryActivity> main;
  private GcmRegistrar registrar;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    main = Robolectric.buildActivity(JokeCategoryActivity.class).setup();
    registrar = GcmRegistrar.getInstance(start.app);
    awaitTask();
  }

  @After
  public void tearDown() throws Exception {
    // Availability is static, so without this reset a SERVICE_MISSING set by one test would leak
    // into later tests in the same process.
    GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
    start.stop();
  }

  private Prefs openSettings() {
    Pickup pickup = main.get();
    pickup.onKeyDown(KeyEvent.KEYCODE_MENU,
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
    // The test treats index 2 of the popup's list as the settings entry. Clicking it starts Prefs
    // by intent, and the next line builds Prefs from that recorded intent.
    pickup.actionPopup.list.getChildAt(2).performClick();
    return Robolectric.buildActivity(Prefs.class, shadowOf(pickup).getNextStartedActivity())
        .setup().get();
  }

  /** Clicks the notifications entry, as the user taps it, and waits for the task it starts. */
  private void toggleNotifications(Prefs prefs) throws Exception {
    ListAdapter entries = prefs.getListView().getAdapter();
    // The entry is found by key rather than by fixed position, and performItemClick at that
    // position acts like a tap that toggles the checkbox.
    for (int i = 0; i < entries.getCount(); i++) {
      if ("pref_enable_notifications".equals(((Preference) entries.getItem(i)).getKey())) {
        prefs.getListView().performItemClick(null, i, 0);
      }
    }
    awaitTask();
  }

  private void awaitTask() throws Exception {
    // Idling the main looper first runs the click's posted work, so the registration task has
    // begun before the poll. The poll then spins until the registrar's private registering flag is
    // false.
    shadowOf(Looper.getMainLooper()).idle();
    AppStart.waitFor(() -> !(boolean) ReflectionHelpers.getField(registrar, "registering"));
  }

  private static boolean serverHoldsDevice() throws Exception {
    // Blocks on the returned future. The tests read its boolean as whether the server still holds
    // this device's registration.
    return RatingsService.getInstance().registerGcm(null, true, 0).get();
  }

  @Test
  public void settingsShowTheirEntriesWithTheDefaultsTheAppReads() {
    Prefs prefs = openSettings();
    ListAdapter entries = prefs.getListView().getAdapter();
    List<String> titles = new ArrayList<String>();
    for (int i = 0; i < entries.getCount(); i++) {
      titles.add(((Preference) entries.getItem(i)).getTitle().toString());
    }
    assertEquals(Arrays.asList("Back button", "Share subject", "Share footer", "Notifications"),
        titles);
    // These are the values shown when nothing is stored. Notifications default to on, which the
    // toggle tests rely on when their first click turns them off.
    assertEquals("1", ((ListPreference) prefs.findPreference("backexp")).getValue());
    assertEquals(prefs.getString(R.string.email_subject_momma),
        ((EditTextPreference) prefs.findPreference("subject")).getText());
    assertEquals(prefs.getString(R.string.momma_footer),
        ((EditTextPreference) prefs.findPreference("footer")).getText());
    assertTrue(((CheckBoxPreference) prefs.findPreference("pref_enable_notifications"))
        .isChecked());
  }

  @Test
  public void notificationsOffUnregistersAndOnRegistersAgain() throws Exception {
    Prefs prefs = openSettings();
    toggleNotifications(prefs);
    // The checkbox starts checked, so this first click turns notifications off.
    assertNull(registrar.getRegistrationId());
    assertFalse(serverHoldsDevice());
    toggleNotifications(prefs);
    assertNotNull(registrar.getRegistrationId());
    assertTrue(serverHoldsDevice());
  }

  @Test
  public void withoutPlayServicesTurningOnShowsTheErrorDialogAndRegistersNothing()
      throws Exception {
    Prefs prefs = openSettings();
    toggleNotifications(prefs);
    // Availability is broken only after turning off, so the failure hits the turn-on path.
    GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
    toggleNotifications(prefs);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The failed enable must also revert the checkbox and leave the registrar disabled, not just
    // skip the server call.
    assertFalse(((CheckBoxPreference) prefs.findPreference("pref_enable_notifications"))
        .isChecked());
    assertFalse(registrar.isEnabled());
    assertNull(registrar.getRegistrationId());
    assertFalse(serverHoldsDevice());
  }

  @Test
  public void notificationsOffStartTheLocationSdkDisabledOnItsFirstRun() throws Exception {
    toggleNotifications(openSettings());
    // Clearing earlier services makes the next started service the one from this launch. Because
    // notifications are off, the background service must get enable_on_first_run false.
    shadowOf(start.app).clearStartedServices();
    PickupJobsTest.launch(new Intent());
    Intent sdk = shadowOf(start.app).getNextStartedService();
    assertEquals(PlotBackgroundService.class.getName(), sdk.getComponent().getClassName());
    assertFalse(sdk.getBooleanExtra("enable_on_first_run", true));
  }

  /**
   * Toggles while the server is down: the stored id is as before (the report failed). Once the
   * server is back, the next resume brings it in line and returns whether an id is stored.
   */
  private boolean toggleWhileTheServerIsDown(Prefs prefs) throws Exception {
    // Takes the text after the last colon of the server URL, so host:8080 gives 8080. The
    // restarted server then listens where the client already points.
    int port = Integer.parseInt(start.server.httpUrl().replaceAll(".*:", ""));
    boolean before = registrar.getRegistrationId() != null;
    start.server.stop();
    toggleNotifications(prefs);
    // The failed report leaves the stored id as it was, even though the checkbox flipped.
    assertEquals(before, registrar.getRegistrationId() != null);
    start.server = new RatingsServer(port, 0, "stubs/server/stubs/ratings/jokes.txt");
    // Pausing and resuming the main activity is what retries the missed report.
    main.pause().resume();
    awaitTask();
    return registrar.getRegistrationId() != null;
  }

  @Test
  public void reportsTheServerMissesAreMadeAgainOnTheNextResume() throws Exception {
    Prefs prefs = openSettings();
    // Notifications start on, so the first round turns them off and ends without an id. The second
    // round turns them on and ends with one, which the server then confirms.
    assertFalse(toggleWhileTheServerIsDown(prefs));
    assertTrue(toggleWhileTheServerIsDown(prefs));
    assertTrue(serverHoldsDevice());
  }
}
