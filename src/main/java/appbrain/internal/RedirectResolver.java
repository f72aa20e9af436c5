package appbrain.internal;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background task that follows the redirects of a URL and then opens the
 * resulting location, or the original URL if it could not be resolved.
 */
final class RedirectResolver extends cmn.BackgroundTask {
  @Override
  protected Object doInBackground(Object[] params) {
    return resolveRedirects();
  }

  @Override
  protected void onPostExecute(Object result) {
    // Null means resolution failed, so the original URL is opened unchanged.
    String redirect = (String) result;
    if (redirect == null) {
      UrlHandler.open(context, url);
    } else {
      UrlHandler.open(context, redirect);
    }
  }

  /**
   * Follows redirects for the given URL, at most five times.
   *
   * @return The first location that is not a redirect, or null on an error or
   * when too many redirects were encountered.
   */
  private String resolveRedirects() {
    String currentUrl = url;
    int numRedirects = 0;
    // At most five requests are made; if the fifth still answers with a redirect, the loop ends
    // and null is returned.
    while (numRedirects++ < 5) {
      try {
        if (UrlHandler.isFinalUrl(currentUrl)) {
          return currentUrl;
        }
        URL url = new URL(currentUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Redirects are followed one hop at a time so each hop can be tested with isFinalUrl
        // before it is fetched.
        connection.setInstanceFollowRedirects(false);
        int responseCode = connection.getResponseCode();
        if (responseCode >= 300 && responseCode < 400) {
          // A 3xx with no Location header leaves currentUrl null, which on every path ends with a
          // null result.
          currentUrl = connection.getHeaderField("Location");
          connection.disconnect();
        } else {
          connection.disconnect();
          return currentUrl;
        }
      } catch (Exception e) {
        e.printStackTrace();
        break;
      }
    }
    // Did not find non-redirect url.
    return null;
  }

  final String url;
  final Context context;

  RedirectResolver(String url, Context context) {
    this.url = url;
    this.context = context;
  }
}
