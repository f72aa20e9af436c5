package com.zalnonex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.preference.PreferenceManager;

import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.facebook.FacebookApp;
import com.appspot.swisscodemonkeys.login.proto.AccountState;
import com.appspot.swisscodemonkeys.pickup.PickupRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testutil.Statics;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginSystemTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /** The config as PickupBaseApplication builds it. */
  private LoginConfig appConfig(String secureServer) {
    LoginConfig config = new LoginConfig(app);
    config.loginUrl = "https://secure.server.example/service";
    config.clientName = "jokes";
    config.insecureRpcClient = new PickupRequest(app, new HttpTransport("http://127.0.0.1/"));
    config.secureRpcClient = new PickupRequest(app, new HttpTransport(secureServer));
    config.showAccountPicker = false;
    config.loginActivityClass = SocialLoginActivity.class;
    config.facebookApp = FacebookApp.create(app);
    return config;
  }

  @After
  public void forgetInstance() throws Exception {
    Statics.reset(LoginSystem.class, "instance");
  }

  @Test
  public void initOnceWithTheAppsConfigThenSignsInAndOut() {
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("browserBackendServer", "https://127.0.0.1:8443").commit();
    LoginSystem.init(appConfig("https://127.0.0.1:8443/"));
    LoginSystem system = LoginSystem.getInstance();
    assertEquals("https://127.0.0.1:8443", system.loginUrl);
    assertFalse(system.isSignedIn());

    AccountState state = new AccountState();
    state.bitField0_ = 1;
    state.accountId_ = "42";
    state.secureSignature_ = "s";
    state.insecureSignature_ = "i";
    state.accountStatus_.valid_ = true;
    system.storeAccountStatus(state);
    assertTrue(system.isSignedIn());
    system.signOut();
    assertFalse(system.hasAccount());

    try {
      LoginSystem.init(appConfig("https://127.0.0.1:8443/"));
      fail();
    } catch (IllegalStateException expected) {
      assertSame(system, LoginSystem.getInstance());
    }
  }

  @Test
  public void initRefusesAnIncompleteConfigAndAPlainSecureClient() {
    LoginConfig config = appConfig("https://127.0.0.1:8443/");
    config.clientName = null;
    try {
      LoginSystem.init(config);
      fail();
    } catch (RuntimeException expected) {
      assertEquals("Config is missing some fields", expected.getMessage());
    }
    try {
      LoginSystem.init(appConfig("http://127.0.0.1/"));
      fail();
    } catch (IllegalStateException expected) {
      assertEquals("Secure rpc client does not use https", expected.getMessage());
    }
  }
}
