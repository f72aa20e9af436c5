package com.appspot.swisscodemonkeys.pickup.widget;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import cmn.HttpTransport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the joke widget API's JSON. */
public class JokeFetcher {
  /** The widget API's host: pref "widgetServer", by default http://jokes.example. */
  static String server(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("widgetServer", "http://jokes.example");
  }

  /** The body of a 200 reply to a GET of url; IOException for any other outcome. */
  static String get(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try {
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
      }
      return new String(HttpTransport.readAll(connection.getInputStream()), "UTF-8");
    } finally {
      connection.disconnect();
    }
  }

  /** The jokes at url, or a list with error set when they can't be fetched or read. */
  public static JokeList fetch(String url) {
    try {
      return new JokeList(get(url), false);
    } catch (IOException | RuntimeException e) {
      Log.w("JokeFetcher", "Could not fetch " + url, e);
      return new JokeList(null, true);
    }
  }
}
