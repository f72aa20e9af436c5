package com.appspot.swisscodemonkeys.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.android.Facebook;

import java.util.Arrays;

/**
 * Signs an activity in to Facebook with the permissions it needs, keeps the access token in the
 * "facebook" preferences and hands it to the listener.
 */
public final class FacebookManager implements Facebook.DialogListener {
  public final Facebook facebook;
  private final Activity activity;
  private final FacebookListener listener;
  private final String[] permissions;

  /** Starts from the given token (null for none). */
  public FacebookManager(
      Activity activity, FacebookListener listener, String token, String[] permissions) {
    this.activity = activity;
    this.listener = listener;
    this.permissions = permissions;
    facebook = FacebookApp.create(activity).facebook;
    facebook.setAccessToken(token);
  }

  /** A manager that signs in anew. */
  public static FacebookManager create(
      Activity activity, FacebookListener listener, String[] permissions) {
    return new FacebookManager(activity, listener, null, permissions);
  }

  public static String loadAccessToken(Context context) {
    return context.getSharedPreferences("facebook", 0).getString("access_token", null);
  }

  /**
   * Hands on the token at once while it is valid and the stored token's permissions hold those
   * asked for, else signs in first.
   */
  public void login() {
    if (facebook.isSessionValid() && Arrays.asList(activity.getSharedPreferences("facebook", 0)
        .getString("permissions", "").split(",")).containsAll(Arrays.asList(permissions))) {
      listener.onAccessToken(facebook.getAccessToken());
    } else {
      facebook.authorize(activity, permissions, this);
    }
  }

  @Override
  public void onComplete(Bundle values) {
    String token = values.getString("access_token");
    activity.getSharedPreferences("facebook", 0).edit().putString("access_token", token)
        .putString("permissions", TextUtils.join(",", permissions)).apply();
    listener.onAccessToken(token);
  }
}
