// Stand-in for the joke widget's JSON API (/api/jokewidget/...), served by RatingsServer from
// its joke store.
package stubs.ratings;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;

/**
 * json_categories answers {"categories":[{"name":..,"id":..}]}, one per category of the store;
 * json_jokes?parent=ID answers {"jokes":[{"id":..,"text":..,"blurb":base64 Ratings$Blurb}]},
 * the published jokes of that category. Anything else is a 404.
 */
final class JokeWidgetApi implements HttpHandler {
  private final RatingsServer server;

  JokeWidgetApi(RatingsServer server) {
    this.server = server;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getQuery();
    StringBuilder json = new StringBuilder();
    synchronized (server) {
      if (path.endsWith("/json_categories")) {
        Set<String> names = new TreeSet<String>();
        for (RatingsServer.Joke joke : server.jokes) {
          names.add(joke.category);
        }
        for (String name : names) {
          json.append(json.length() == 0 ? "" : ",").append("{\"name\":").append(quote(name))
              .append(",\"id\":").append(quote(name)).append('}');
        }
        json.insert(0, "{\"categories\":[").append("]}");
      } else if (path.endsWith("/json_jokes") && query != null && query.startsWith("parent=")) {
        for (RatingsServer.Joke joke : server.jokes) {
          if (joke.published && joke.category.equals(query.substring("parent=".length()))) {
            json.append(json.length() == 0 ? "" : ",").append("{\"id\":").append(joke.id)
                .append(",\"text\":").append(quote(joke.text)).append(",\"blurb\":\"")
                .append(Base64.getEncoder().encodeToString(server.blurb(joke).toByteArray()))
                .append("\"}");
          }
        }
        json.insert(0, "{\"jokes\":[").append("]}");
      }
    }
    byte[] reply = json.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(reply.length == 0 ? 404 : 200,
        reply.length == 0 ? -1 : reply.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(reply);
    }
  }

  private static String quote(String s) {
    StringBuilder out = new StringBuilder("\"");
    for (char c : s.toCharArray()) {
      out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c)
          : String.valueOf(c));
    }
    return out.append('"').toString();
  }
}
