package com.appspot.swisscodemonkeys.pickup.widget;

import android.util.Base64;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The widget's jokes, parsed from the JSON the joke widget API answers ({"jokes":[{"id":..,
 * "text":..,"blurb":base64 Ratings$Blurb}]}). toString() gives the JSON back, the stored form. A
 * list made with error set holds no jokes.
 */
public class JokeList {
  /** One joke; blurb is null when the JSON carries none. */
  public static class Joke {
    public long id;
    public String text;
    public Ratings$Blurb blurb;
  }

  public final Joke[] jokes;
  public final boolean error;
  private final String json;

  /** Throws IllegalArgumentException when json is not a joke list (and error is not set). */
  public JokeList(String json, boolean error) {
    this.json = json;
    this.error = error;
    try {
      JSONArray array = error ? new JSONArray() : new JSONObject(json).getJSONArray("jokes");
      jokes = new Joke[array.length()];
      for (int i = 0; i < jokes.length; i++) {
        JSONObject item = array.getJSONObject(i);
        jokes[i] = new Joke();
        jokes[i].id = item.optLong("id");
        jokes[i].text = item.getString("text");
        if (item.has("blurb")) {
          jokes[i].blurb = Ratings$Blurb.PARSER.parseFrom(
              Base64.decode(item.getString("blurb"), Base64.DEFAULT));
        }
      }
    } catch (JSONException | InvalidProtocolBufferException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @Override
  public String toString() {
    return json;
  }
}
