package com.appspot.swisscodemonkeys.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import cmn.AppState;
import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.PickupRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ratings.RatingsServer;

import testutil.Statics;

/** Push registration on resume and on the notifications setting, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GcmRegistrarTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private RatingsServer server;

  @Before
  public void setUp() throws Exception {
    server = RatingsServer.start();
    Statics.reset(RatingsService.class, "instance");
    Statics.reset(AppState.class, "instance");
    Statics.reset(GcmRegistrar.class, "instance");
    RatingsService.initialize(app, new PickupRequest(app,
        new HttpTransport(server.httpUrl() + "/proto_api/jokes?type=")));
  }

  @After
  public void tearDown() {
    GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
    server.stop();
  }

  /** Runs the main looper until the registration task has stored its outcome. */
  private void awaitTask(GcmRegistrar registrar) throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < 500 && registrar.registering; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(registrar.registering);
  }

  private boolean serverHoldsDevice() throws Exception {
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

    GcmRegistrar.register(app);
    assertFalse(registrar.registering);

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
    GooglePlayServicesUtil.availability = ConnectionResult.SERVICE_MISSING;
    GcmRegistrar.register(app);
    GcmRegistrar registrar = GcmRegistrar.getInstance(app);
    assertFalse(registrar.isEnabled());
    assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
        .getBoolean("pref_enable_notifications", true));
    assertNull(registrar.getRegistrationId());
  }
}
