// Stand-in for the location notifications SDK's server, which can't be had: its JSON API
// (PUT /storeEvents and /storeEventsAndLoadNotifications, Basic auth with the public token) on
// 127.0.0.1. It keeps the events it is sent and its own regions, and answers each load with the
// regions near the posted location.
package stubs.plot;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stand-in server. Run standalone: {@code PlotServer [port [token [regions.json]]]}. */
public final class PlotServer {
  private final String token;
  private final HttpServer http;
  /** Events by "deviceId/localId", each with its "time" (ms) = receipt time - secondsAgo. */
  private final Map<String, JSONObject> events = new LinkedHashMap<>();
  private final List<JSONObject> regions = new ArrayList<>();
  private final List<JSONObject> beacons = new ArrayList<>();
  /** Regions within this many meters of the posted location are sent. */
  public int searchDistance = 5000;
  public Integer cooldownOverride;
  public String beaconUuid;

  public PlotServer(int port, String token) throws IOException {
    this.token = token;
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/storeEvents", ex -> handle(ex, false));
    http.createContext("/storeEventsAndLoadNotifications", ex -> handle(ex, true));
    http.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  /** Adds a region: a notification in the API's shape (id, location, message, data, ...). */
  public synchronized void addRegion(JSONObject region) {
    regions.add(region);
  }

  public synchronized void addBeacon(JSONObject beacon) {
    beacons.add(beacon);
  }

  /** The stored events of one type, oldest first. */
  public synchronized List<JSONObject> events(String type) throws JSONException {
    List<JSONObject> result = new ArrayList<>();
    for (JSONObject e : events.values()) {
      if (type.equals(e.getString("eventType"))) {
        result.add(e);
      }
    }
    return result;
  }

  private void handle(HttpExchange ex, boolean load) throws IOException {
    int status = 200;
    JSONObject reply = new JSONObject();
    try {
      String auth = ex.getRequestHeaders().getFirst("Authorization");
      String expected = "Basic " + Base64.getEncoder()
          .encodeToString((":" + token).getBytes(StandardCharsets.UTF_8));
      if (!"PUT".equals(ex.getRequestMethod())) {
        status = 405;
        reply.put("success", false).put("errorMessage", "Use PUT").put("errorCode", "405");
      } else if (!expected.equals(auth)) {
        status = 401;
        reply.put("success", false).put("errorMessage", "Unknown token").put("errorCode", "401");
      } else {
        JSONObject body = new JSONObject(
            new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        store(body.getString("deviceId"), body.getJSONArray("events"));
        reply.put("success", true);
        if (load) {
          reply.put("result", load(body));
        }
      }
    } catch (JSONException e) {
      status = 400;
      reply = new JSONObject();
      try {
        reply.put("success", false).put("errorMessage", e.getMessage()).put("errorCode", "400");
      } catch (JSONException impossible) {
        throw new IllegalStateException(impossible);
      }
    }
    byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json");
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private synchronized void store(String deviceId, JSONArray sent) throws JSONException {
    long now = System.currentTimeMillis();
    for (int i = 0; i < sent.length(); i++) {
      JSONObject e = sent.getJSONObject(i);
      String key = deviceId + "/" + e.getString("localId");
      if (!events.containsKey(key)) {
        e.getString("eventType");
        e.put("deviceId", deviceId).put("time", now - 1000L * e.getInt("secondsAgo"));
        events.put(key, e);
      }
    }
  }

  private synchronized JSONObject load(JSONObject body) throws JSONException {
    JSONObject at = body.getJSONObject("location");
    JSONArray sentCaps = body.getJSONArray("capabilities");
    List<String> caps = new ArrayList<>();
    for (int i = 0; i < sentCaps.length(); i++) {
      caps.add(sentCaps.getString(i));
    }
    JSONArray near = new JSONArray();
    for (JSONObject r : regions) {
      JSONObject l = r.getJSONObject("location");
      boolean exit = "exit".equals(r.getString("trigger"));
      if (distance(at.getDouble("latitude"), at.getDouble("longitude"), l.getDouble("latitude"),
              l.getDouble("longitude")) <= searchDistance
          && (!exit || caps.contains("regionExit"))) {
        near.put(withCapabilities(r, caps));
      }
    }
    JSONObject result = new JSONObject().put("notifications", near)
        .put("notificationSearchDistance", searchDistance);
    if (caps.contains("cooldownOverride") && cooldownOverride != null) {
      result.put("cooldownOverride", cooldownOverride);
    }
    if (caps.contains("beacon") && beaconUuid != null) {
      long version = beacons.size();
      result.put("beaconUuid", beaconUuid).put("beaconNotificationVersion", version);
      if (body.optLong("beaconNotificationVersion", -1) != version) {
        JSONArray list = new JSONArray();
        for (JSONObject b : beacons) {
          list.put(withCapabilities(b, caps));
        }
        result.put("beacons", list);
      }
    }
    return result;
  }

  private static JSONObject withCapabilities(JSONObject trigger, List<String> caps)
      throws JSONException {
    JSONObject copy = new JSONObject(trigger.toString());
    if (!caps.contains("cooldownGroups")) {
      copy.remove("cooldownGroups");
    }
    return copy;
  }

  /** Great-circle distance in meters. */
  static double distance(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  public static void main(String[] args) throws Exception {
    PlotServer server = new PlotServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
        args.length > 1 ? args[1] : "yomomma-local-token");
    String file = args.length > 2 ? args[2] : "stubs/server/stubs/plot/regions.json";
    JSONArray list = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
    for (int i = 0; i < list.length(); i++) {
      server.addRegion(list.getJSONObject(i));
    }
    System.out.println("Plot stand-in at " + server.baseUrl() + " with " + list.length()
        + " regions");
  }
}
