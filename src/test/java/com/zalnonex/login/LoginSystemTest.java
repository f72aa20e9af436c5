/*
 * Checks the LoginSystem singleton as AppStart leaves it after running the application's onCreate,
 * and the checks LoginSystem.init makes on its config. setUp starts the servers and the app;
 * tearDown stops them and clears the once-per-process statics so the next test starts over. The
 * first test signs in with a hand-built AccountState and shows that a second init is refused while
 * the first instance stays; the second clears the instance to run init on bad configs.
 */
package com.zalnonex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.appspot.swisscodemonkeys.login.proto.AccountState;
import com.appspot.swisscodemonkeys.pickup.PickupBaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import testutil.AppStart;
import testutil.Statics;

/** The login system as the application's start sets it up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginSystemTest {
  private AppStart start;

  @Before
  public void setUp() throws Exception {
    start = new AppStart();
  }

  @After
  public void tearDown() throws Exception {
    start.stop();
  }

  @Test
  public void startInitsOnceWithTheAppsConfigAndFilter() {
    LoginSystem system = LoginSystem.getInstance();
    assertEquals("https://secure.server.example/service", system.loginUrl);
    assertFalse(system.isSignedIn());

    // The app's filter takes any stored status, a status marked invalid too.
    AccountState state = new AccountState();
    // The protobuf fields are set directly on the object rather than through a builder.
    state.bitField0_ = 1;
    state.accountId_ = "42";
    state.secureSignature_ = "s";
    state.insecureSignature_ = "i";
    system.storeAccountStatus(state);
    assertTrue(system.isSignedIn());
    system.signOut();
    assertFalse(system.hasAccount());

    // A second init while an instance exists throws IllegalStateException and leaves the first
    // instance in place.
    try {
      LoginSystem.init(new LoginConfig(start.app));
      fail();
    } catch (IllegalStateException expected) {
      assertSame(system, LoginSystem.getInstance());
    }
  }

  @Test
  public void initRefusesAnIncompleteConfigAndAPlainSecureClient() throws Exception {
    // Without clearing the instance, every init here would throw the already-set
    // IllegalStateException instead of the config errors under test.
    Statics.reset(LoginSystem.class, "instance");
    LoginConfig config = new LoginConfig(start.app);
    config.loginUrl = "https://127.0.0.1/";
    config.insecureRpcClient = PickupBaseApplication.insecureRpcClient;
    config.secureRpcClient = PickupBaseApplication.insecureRpcClient;
    // This config has two faults, missing clientName and an http secure client, yet the
    // missing-fields error comes first, so that check runs before the https one.
    try {
      LoginSystem.init(config);
      fail();
    } catch (RuntimeException expected) {
      assertEquals("Config is missing some fields", expected.getMessage());
    }
    config.clientName = "jokes";
    // With clientName set, the only fault left is the secure client; the message check tells this
    // IllegalStateException apart from the one for a second init.
    try {
      LoginSystem.init(config);
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("Secure rpc client does not use https", expected.getMessage());
    }
  }
}
