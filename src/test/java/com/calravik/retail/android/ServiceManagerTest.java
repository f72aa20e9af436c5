/*
 * Drives ServiceManager and checks the command each call sends to PlotBackgroundService, read back
 * from Robolectric's queue of started services. next pops one started service and asserts both its
 * action, the package name plus ".plot.internal." plus the command, and its target class.
 * isEnabled is checked against the flag that ServiceEnabledStore keeps in the "plot_preferences"
 * file, which both tests share through the same store field.
 */
package com.calravik.retail.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calravik.retail.android.contracts.Marker;
import com.calravik.retail.android.core.matching.ServiceManager;
import com.calravik.retail.android.device.ServiceEnabledStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Enable, disable, set cooldown, set token and is-enabled through ServiceManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceManagerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The store the managers read and the test writes; the second test sets its flag directly to see
   * how isEnabled follows it.
   */
  private final ServiceEnabledStore stored = new ServiceEnabledStore(app, "plot_preferences");

  /**
   * Fails the test if the next started service has another action or class; it is popped, so each
   * call must be matched in order.
   */
  private Intent next(String action) {
    Intent intent = shadowOf(app).getNextStartedService();
    assertEquals(app.getPackageName() + ".plot.internal." + action, intent.getAction());
    assertEquals(PlotBackgroundService.class.getName(), intent.getComponent().getClassName());
    return intent;
  }

  @Test
  public void eachCallSendsItsCommand() {
    ServiceManager manager = new ServiceManager(stored, new Marker() {}, app);
    manager.start();
    next("start_service");
    assertTrue(manager.isEnabled());
    manager.stop();
    next("stop_service");
    assertFalse(manager.isEnabled());
    manager.setCooldownPeriod(300);
    assertEquals(300, next("init_service").getIntExtra("cooldown_period", 0));
    manager.setPublicToken("token");
    assertEquals("token", next("init_service").getStringExtra("public_token"));
    // A null token sends no intent, so the queue is empty and the next started service is null.
    manager.setPublicToken(null);
    assertNull(shadowOf(app).getNextStartedService());
  }

  @Test
  public void isEnabledFallsBackToTheStoredFlag() {
    // With no stored flag a new manager reports disabled; once the flag is stored as true, a new
    // manager reports enabled.
    assertFalse(new ServiceManager(stored, new Marker() {}, app).isEnabled());
    stored.setEnabledFlag(true);
    assertTrue(new ServiceManager(stored, new Marker() {}, app).isEnabled());
    // A start config only sets the answer while no flag is stored.
    PlotConfiguration config = new PlotConfiguration("token");
    config.enableOnFirstRun = false;
    ServiceManager manager = new ServiceManager(stored, new Marker() {}, app);
    manager.init(config);
    // The stored true wins over enableOnFirstRun false, since the config only counts while no flag
    // is stored.
    assertTrue(manager.isEnabled());
  }
}
