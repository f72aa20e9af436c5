package com.facebook.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the legacy Facebook SDK's client object and the Facebook services behind it; it
 * reaches no Facebook service. Signing in issues a token for the device's one local account with
 * the permissions asked for, and the graph calls answer for that account: "me" gives its id and
 * name, and a POST to "me/photos" (which needs publish_stream) keeps the photo in {@link #photos}.
 */
public class Facebook {
  public static final String LOCAL_ID = "100001";
  public static final String LOCAL_NAME = "Local User";
  private static final Map<String, List<String>> grants = new HashMap<String, List<String>>();
  /** The photos posted: each the message and the image bytes. */
  public static final List<Bundle> photos = new ArrayList<Bundle>();

  final String appId;
  private String accessToken;

  /** Told when signing in is done. */
  public interface DialogListener {
    void onComplete(Bundle values);
  }

  public Facebook(String appId) {
    this.appId = appId;
  }

  public void setAccessToken(String token) {
    accessToken = token;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public boolean isSessionValid() {
    return grants.containsKey(accessToken);
  }

  /** Signs the local account in at once (no dialog is shown) and hands on the new token. */
  public void authorize(Activity activity, String[] permissions, DialogListener listener) {
    accessToken = UUID.randomUUID().toString();
    grants.put(accessToken, Arrays.asList(permissions));
    Bundle values = new Bundle();
    values.putString("access_token", accessToken);
    listener.onComplete(values);
  }

  /** The sign-in finishes inside authorize, so no activity result is awaited. */
  public void authorizeCallback(int requestCode, int resultCode, Intent data) {}

  /** A graph call; the answer is JSON, an error object when the token doesn't allow the call. */
  public String request(String path, Bundle params, String method) throws IOException {
    List<String> granted = grants.get(accessToken);
    if (granted == null) {
      return "{\"error\":{\"type\":\"OAuthException\",\"message\":\"Invalid access token\"}}";
    }
    if (path.equals("me") && method.equals("GET")) {
      return "{\"id\":\"" + LOCAL_ID + "\",\"name\":\"" + LOCAL_NAME + "\"}";
    }
    if (path.equals("me/photos") && method.equals("POST") && granted.contains("publish_stream")
        && params.getByteArray("source") != null) {
      photos.add(params);
      return "{\"id\":\"" + photos.size() + "\"}";
    }
    return "{\"error\":{\"type\":\"GraphMethodException\",\"message\":\"Unsupported request\"}}";
  }
}
