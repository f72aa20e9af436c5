package com.zalnonex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cmn.AppState;
import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.facebook.FacebookApp;
import com.appspot.swisscodemonkeys.login.R;
import com.appspot.swisscodemonkeys.pickup.PickupRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import scm.rpc.RpcClient;

import stubs.ratings.RatingsServer;

import testutil.Await;
import testutil.Statics;

/**
 * Signing in as the app wires it (both clients of PickupBaseApplication, LoginSystem.init), through
 * the login screen, against the stand-in ratings server over HTTP and HTTPS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private RatingsServer server;
  private LoginSystem loginSystem;

  @Before
  public void setUp() throws Exception {
    server = RatingsServer.start();
    RatingsServer.trustCertificate();
    Statics.reset(LoginSystem.class, "instance");
    Statics.reset(RatingsService.class, "instance");
    Statics.reset(AppState.class, "instance");
    RpcClient.setApplicationName("jokes");
    RpcClient secure = new PickupRequest(app,
        new HttpTransport(server.httpsUrl() + "/proto_api/jokes?type="));
    RpcClient insecure = new PickupRequest(app,
        new HttpTransport(server.httpUrl() + "/proto_api/jokes?type="));
    RatingsService.initialize(app, insecure);
    LoginConfig config = new LoginConfig(app);
    config.loginUrl = server.httpsUrl();
    config.clientName = "jokes";
    config.insecureRpcClient = insecure;
    config.secureRpcClient = secure;
    config.loginActivityClass = SocialLoginActivity.class;
    config.facebookApp = FacebookApp.create(app);
    LoginSystem.init(config);
    loginSystem = LoginSystem.getInstance();
  }

  @After
  public void tearDown() throws Exception {
    server.stop();
    Statics.reset(LoginSystem.class, "instance");
  }

  /** Opens the login screen as startLogin does and signs in with its Facebook button. */
  static SocialLoginActivity signIn(LoginSystem loginSystem, LoginIntentBuilder builder)
      throws InterruptedException {
    loginSystem.startLogin(builder);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    @SuppressWarnings("unchecked")
    Class<? extends SocialLoginActivity> screen = (Class<? extends SocialLoginActivity>)
        (builder.activityClass != null ? builder.activityClass : SocialLoginActivity.class);
    assertEquals(screen.getName(), started.getComponent().getClassName());
    SocialLoginActivity activity = Robolectric.buildActivity(screen, started).setup().get();
    activity.findViewById(R.id.login_facebook_button).performClick();
    Await.until(activity::isFinishing);
    return activity;
  }

  @Test
  public void signingInStoresTheAccountAndSignsRequestsThatTheServerAccepts() throws Exception {
    boolean[] told = new boolean[1];
    loginSystem.addListener(() -> told[0] = true);
    LoginIntentBuilder builder = new LoginIntentBuilder();
    builder.loginSuccessIntent = new Intent("test.SIGNED_IN");
    SocialLoginActivity activity = signIn(loginSystem, builder);
    assertEquals(app.getString(R.string.login_welcome),
        ((TextView) activity.findViewById(R.id.login_welcome_text)).getText().toString());
    assertTrue(loginSystem.isSignedIn());
    assertTrue(told[0]);
    assertEquals("test.SIGNED_IN", shadowOf(activity).getNextStartedActivity().getAction());
    // The insecure client signs with the insecure signature: the server takes it for the account.
    assertNotNull(RatingsService.getInstance().fetchUserProfile(0, false).get());

    loginSystem.signOut();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(loginSystem.isSignedIn());
    assertNull(app.getSharedPreferences("login", 0).getString("login_sid", null));
  }

  /** A screen that follows the login system through ActivityLoginHelper. */
  public static class FollowingActivity extends Activity implements LoginCallbacks {
    final List<String> calls = new ArrayList<String>();

    @Override
    public void onLoggedIn() {
      calls.add("in");
    }

    @Override
    public void onLoggedOut() {
      calls.add("out");
    }
  }

  @Test
  public void theLoginHelperStartsTheLoginScreenAndReportsSignInAndOut() throws Exception {
    FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class).setup().get();
    ActivityLoginHelper helper = new ActivityLoginHelper(following);
    helper.requireLogin();
    assertEquals(SocialLoginActivity.class.getName(),
        shadowOf(following).getNextStartedActivity().getComponent().getClassName());
    signIn(loginSystem, new LoginIntentBuilder());
    loginSystem.signOut();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("in", "out"), following.calls);
  }

  @Test
  public void aWrongSignatureIsRefusedAndShownAsAToast() throws Exception {
    signIn(loginSystem, new LoginIntentBuilder());
    loginSystem.store.prefs.edit().putString("insecure_sig", "forged").commit();
    assertNull(ServiceCalls.callOrToast(app, RatingsService.getInstance().fetchUserProfile(0, false)));
    assertEquals("Invalid signature", ShadowToast.getTextOfLatestToast());
    // The secure client carries the secure signature, which the server checks the same way.
    loginSystem.store.prefs.edit().putString("secure_sig", "forged").commit();
    SocialLoginActivity again = Robolectric.buildActivity(SocialLoginActivity.class,
        new Intent(app, SocialLoginActivity.class)).setup().get();
    again.findViewById(R.id.login_facebook_button).performClick();
    Await.until(() -> "Invalid signature".equals(ShadowToast.getTextOfLatestToast())
        && ShadowToast.shownToastCount() == 2);
    assertFalse(again.isFinishing());
  }
}
