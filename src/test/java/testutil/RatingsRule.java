package testutil;

import android.app.Application;
import android.preference.PreferenceManager;

import cmn.AppState;
import cmn.HttpTransport;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.PickupRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ratings.RatingsServer;

/**
 * The stand-in ratings server on 127.0.0.1 and RatingsService wired to it as the application
 * wires it; background tasks run in place, their results arrive when the main looper idles.
 */
public final class RatingsRule extends ExternalResource {
  public RatingsServer server;
  public RatingsService service;

  @Override
  protected void before() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    server = RatingsServer.start();
    Statics.reset(RatingsService.class, "instance");
    Statics.reset(AppState.class, "instance");
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("insecureRpcServer", server.httpUrl()).apply();
    RatingsService.initialize(app, new PickupRequest(app,
        new HttpTransport(server.httpUrl() + "/proto_api/jokes?type=")));
    service = RatingsService.getInstance();
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Override
  protected void after() {
    server.stop();
  }
}
