package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;

import cmn.AppState;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.gcm.GcmRegistrar;
import com.appspot.swisscodemonkeys.pickup.EventTracker;
import com.appspot.swisscodemonkeys.pickup.PlotFilterReceiver;
import com.appspot.swisscodemonkeys.yomomma.JokeApplication;
import com.zalnonex.login.LoginSystem;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.ratings.RatingsServer;
import stubs.video.VideoServer;

/**
 * The app's start against the stand-in servers. Robolectric creates JokeApplication from the
 * manifest (tests use @LazyApplication(ON), so that happens here, after the once-per-process
 * statics are cleared); its start then runs again with the server settings pointing at 127.0.0.1.
 */
public final class AppStart {
  public RatingsServer server;
  public VideoServer videos;
  public JokeApplication app;

  public AppStart() throws Exception {
    server = RatingsServer.start();
    RatingsServer.trustCertificate();
    videos = new VideoServer();
    resetStatics();
    app = (JokeApplication) RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("insecureRpcServer", server.httpUrl())
        .putString("secureRpcServer", server.httpsUrl())
        .putString("videoServer", videos.url()).commit();
    resetStatics();
    LayoutInflater inflater = LayoutInflater.from(app);
    ReflectionHelpers.setField(inflater, "mFactorySet", false);
    ReflectionHelpers.setField(inflater, "mFactory", null);
    app.onCreate();
  }

  public void stop() throws Exception {
    server.stop();
    videos.stop();
    resetStatics();
    // The screens' resume keeps the location notifications back for 30 minutes.
    ReflectionHelpers.setStaticField(PlotFilterReceiver.class, "lastFilterTime", 0);
  }

  private static void resetStatics() throws Exception {
    Statics.reset(RatingsService.class, "instance");
    Statics.reset(LoginSystem.class, "instance");
    Statics.reset(AppState.class, "instance");
    Statics.reset(GcmRegistrar.class, "instance");
    Statics.reset(EventTracker.class, "instance");
    // Screens of earlier tests stay resumed, with their local receivers.
    Statics.reset(LocalBroadcastManager.class, "mInstance");
  }

  /** Runs the UI thread's posted work until the condition holds (background calls included). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // A minute at most: the servers' threads are slow on a loaded machine.
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    throw new AssertionError("timed out");
  }
}
