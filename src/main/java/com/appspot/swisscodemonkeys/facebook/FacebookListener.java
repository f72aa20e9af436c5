package com.appspot.swisscodemonkeys.facebook;

/** Told the access token once signing in to Facebook succeeds. */
public interface FacebookListener {
  void onAccessToken(String token);
}
