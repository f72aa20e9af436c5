package com.calravik.retail.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.appspot.swisscodemonkeys.pickup.PlotFilterReceiver;
import com.calravik.retail.android.model.Location2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.plot.PlotServer;

/** A test rule: runs the SDK under Robolectric against the stand-in server: starts the services it asks for. */
final class PlotHarness extends ExternalResource {
  static final String TOKEN = "test-token";
  Application app;
  PlotServer server;
  ServiceController<PlotBackgroundService> service;

  @Override
  protected void before() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = new PlotServer(0, TOKEN);
    PackageInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName());
    for (ServiceInfo s : info.services) {
      if (s.metaData != null && s.metaData.containsKey("base_url")) {
        s.metaData.putString("base_url", server.baseUrl());
      }
    }
  }

  /** The SDK's object graph with the test token, enabled. */
  MatchingCallbackImpl graph() {
    MatchingCallbackImpl graph = new MatchingCallbackImpl(app);
    graph.getPreferences().setPublicKey(TOKEN);
    graph.getPreferences().setServiceEnabled(true);
    return graph;
  }

  /** Syncs with the server from the given place, as a location cycle does. */
  void sync(MatchingCallback graph, double lat, double lon) throws InterruptedException {
    boolean[] done = {false};
    graph.getServiceController().start(new Location2(lat, lon), () -> done[0] = true);
    pumpUntil(() -> done[0]);
  }

  /** Drops the app's filter service, so matches are shown without it. */
  void withoutFilterService() {
    PackageInfo info = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName());
    List<ServiceInfo> kept = new ArrayList<>();
    for (ServiceInfo s : info.services) {
      if (!s.name.equals(PlotFilterReceiver.class.getName())) {
        kept.add(s);
      }
    }
    info.services = kept.toArray(new ServiceInfo[0]);
  }

  /** A region in the server's store: enter trigger, 200 m range. */
  static JSONObject region(String id, double lat, double lon, String trigger) throws Exception {
    return new JSONObject().put("id", id)
        .put("location", new JSONObject().put("latitude", lat).put("longitude", lon))
        .put("message", "Joke near " + id).put("data", "{\"subCategory\":\"" + id + "\"}")
        .put("matchRange", 200).put("trigger", trigger).put("dwellingMinutes", 5);
  }

  /** A fresh network fix at the given place. */
  void locate(double lat, double lon) {
    Location l = new Location(LocationManager.NETWORK_PROVIDER);
    l.setLatitude(lat);
    l.setLongitude(lon);
    l.setAccuracy(20);
    l.setTime(System.currentTimeMillis());
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    shadowOf(lm).simulateLocation(l);
  }

  /** Sends an intent to PlotBackgroundService, created on first use. */
  void send(Intent intent) {
    if (service == null) {
      service = Robolectric.buildService(PlotBackgroundService.class).create();
    }
    service.withIntent(intent).startCommand(0, 1);
  }

  /** Runs the main looper and the started services until the condition holds (10 s at most). */
  void pumpUntil(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next;
      while ((next = shadowOf(app).getNextStartedService()) != null) {
        if (next.getComponent().getClassName().equals(PlotFilterReceiver.class.getName())) {
          Robolectric.buildService(PlotFilterReceiver.class).create().get().onHandleIntent(next);
        } else {
          send(next);
        }
      }
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Override
  protected void after() {
    server.stop();
  }
}
