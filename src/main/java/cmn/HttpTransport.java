/*
 * Sends protobuf request bodies as HTTP POSTs and turns the reply status into a result or an
 * exception: 200 returns the reply bytes, 400 throws a ServiceException, and any other status
 * throws an IOException.
 */
package cmn;

import app.ads.ServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends each call as one HTTP POST to the url followed by the request type. A 200 reply carries
 * the response; a 400 reply carries the server's error message as UTF-8 text.
 */
public class HttpTransport implements RequestConfig {
  private final String url;

  public HttpTransport(String url) {
    this.url = url;
  }

  @Override
  public boolean isHttps() {
    return url.startsWith("https:");
  }

  @Override
  public byte[] post(String requestType, byte[] body) throws IOException {
    // The request type is URL-encoded and appended to the base url as it is, so "add jokes"
    // becomes "add+jokes".
    HttpURLConnection connection = (HttpURLConnection)
        new URL(url + URLEncoder.encode(requestType, "UTF-8")).openConnection();
    try {
      connection.setDoOutput(true);
      connection.setConnectTimeout(20000);
      connection.setReadTimeout(30000);
      connection.setRequestProperty("Content-Type", "application/x-protobuf");
      connection.setFixedLengthStreamingMode(body.length);
      OutputStream out = connection.getOutputStream();
      out.write(body);
      out.close();
      // getResponseCode sends the request and waits for the reply; it fails with an IOException
      // after the 20 s connect or 30 s read timeout.
      int code = connection.getResponseCode();
      if (code == HttpURLConnection.HTTP_OK) {
        return readAll(connection.getInputStream());
      }
      if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
        throw new ServiceException(new String(readAll(connection.getErrorStream()), "UTF-8"));
      }
      // A 500 reply, for example, throws "HTTP 500" without reading its body.
      throw new IOException("HTTP " + code);
    } finally {
      // Runs on every path, including thrown exceptions, so the connection is released.
      connection.disconnect();
    }
  }

  /**
   * Reads the stream to its end in chunks of up to 4096 bytes, then closes it; JsonLoader uses it
   * too.
   */
  public static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) != -1; ) {
      out.write(buffer, 0, n);
    }
    in.close();
    return out.toByteArray();
  }
}
