/*
 * Downloads a URL with a GET and parses the UTF-8 body as a JSON object; fetch also gives
 * ImageLoader the raw bytes.
 */
package cmn;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches a JSON object over HTTP. */
public final class JsonLoader {
  public static JSONObject load(Context context, String url) throws IOException, JSONException {
    return new JSONObject(new String(fetch(url), "UTF-8"));
  }

  static byte[] fetch(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      // Any status other than 200 fails; a 404, for example, throws "HTTP 404 for " followed by
      // the url.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
      }
      return HttpTransport.readAll(connection.getInputStream());
    } finally {
      // The connection is released whether the read succeeded or threw.
      connection.disconnect();
    }
  }
}
