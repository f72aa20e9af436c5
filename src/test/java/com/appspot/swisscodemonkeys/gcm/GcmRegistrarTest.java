/*
 * Checks GcmRegistrar's push registration in an app started by AppStart, against the local server.
 * awaitTask drains the main looper and then waits for the registrar's registering flag to drop.
 * serverHoldsDevice asks the server, through registerGcm with a null id, whether it still holds
 * this device's registration. The static Play services availability is changed by one test and put
 * back in tearDown.
 */
package com.appspot.swisscodemonkeys.gcm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import testutil.AppStart;

/** Push registration on resume and on the notifications setting, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GcmRegistrarTest {
  private AppStart start;
  private Application app;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
    app = start.app;
  }

  @After
  public void tearDown() throws Exception {
    // availability is static, so it is reset to SUCCESS before shutdown to keep later tests from
    // seeing services missing.
    GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
    start.stop();
  }

  /** Runs the main looper until the registration task has stored its outcome. */
  private static void awaitTask(GcmRegistrar registrar) throws InterruptedException {
    // Registration work is posted to the main looper; idling it runs that work before the flag is
    // polled.
    shadowOf(Looper.getMainLooper()).idle();
    AppStart.waitFor(() -> !registrar.registering);
  }

  private boolean serverHoldsDevice() throws Exception {
    // As in RatingsServiceTest, a null id with enable returns true only while the server holds an
    // id for this device.
    return RatingsService.getInstance().registerGcm(null, true, 0).get();
  }

  @Test
  public void resumeRegistersAndTheSettingTurnsItOffAndOn() throws Exception {
    GcmRegistrar.register(app);
    GcmRegistrar registrar = GcmRegistrar.getInstance(app);
    awaitTask(registrar);
    String id = registrar.getRegistrationId();
    assertNotNull(id);
    assertTrue(serverHoldsDevice());

    // Registering again while already registered starts no new task.
    GcmRegistrar.register(app);
    assertFalse(registrar.registering);

    // Turning the setting off unregisters, both locally and on the server.
    registrar.setEnabled(false);
    awaitTask(registrar);
    assertNull(registrar.getRegistrationId());
    assertFalse(serverHoldsDevice());

    registrar.setEnabled(true);
    awaitTask(registrar);
    assertNotNull(registrar.getRegistrationId());
    assertTrue(serverHoldsDevice());
  }

  @Test
  public void withoutPlayServicesTheSettingIsTurnedOff() throws Exception {
    // With SERVICE_MISSING, register turns the stored setting off. Reading it with true as the
    // default shows it was actually written as false.
    GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
    GcmRegistrar.register(app);
    GcmRegistrar registrar = GcmRegistrar.getInstance(app);
    assertFalse(registrar.isEnabled());
    assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
        .getBoolean("pref_enable_notifications", true));
    assertNull(registrar.getRegistrationId());
  }
}
