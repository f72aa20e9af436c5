/*
 * Loads id|title lines when constructed, then serves feed requests on a loopback port the system
 * picks, so callers need url() to reach it; put may add titles while requests run, both guarded by
 * the instance lock.
 */
package stubs.video;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the video service's info feed that Video.fetchVideoInfo reads (the app's
 * "videoServer" setting points at it): GET /feeds/api/videos/<id> answers
 * {"data":{"title":…,"thumbnail":{"sqDefault":…}}} for the videos it stores (videos.txt beside
 * it, one id|title a line, and those added with put), and 404 for any other id.
 */
public final class VideoServer {
  private final HttpServer http;
  private final Map<String, String> titles = new HashMap<String, String>();

  public VideoServer() throws IOException {
    for (String line : Files.readAllLines(
        Paths.get("stubs/server/stubs/video/videos.txt"), StandardCharsets.UTF_8)) {
      String[] parts = line.split("\\|", 2);
      if (parts.length == 2) {
        put(parts[0], parts[1]);
      }
    }
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/feeds/api/videos/", this::handle);
    http.start();
  }

  public synchronized void put(String id, String title) {
    titles.put(id, title);
  }

  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String id = exchange.getRequestURI().getPath().substring("/feeds/api/videos/".length());
    String title;
    synchronized (this) {
      title = titles.get(id);
    }
    byte[] reply = new byte[0];
    if (title != null) {
      try {
        reply = new JSONObject().put("data", new JSONObject().put("title", title)
            .put("thumbnail", new JSONObject().put("sqDefault", url() + "/vi/" + id + ".jpg")))
            .toString().getBytes(StandardCharsets.UTF_8);
      } catch (JSONException e) {
        throw new IOException(e);
      }
    }
    exchange.sendResponseHeaders(title != null ? 200 : 404, title != null ? reply.length : -1);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply);
    }
  }
}
