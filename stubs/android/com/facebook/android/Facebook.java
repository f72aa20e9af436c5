package com.facebook.android;

/**
 * Stand-in for the legacy Facebook sign-in SDK's client object. It keeps the app id it was made
 * for; it signs no one in and reaches no Facebook service.
 */
public class Facebook {
  final String appId;

  public Facebook(String appId) {
    this.appId = appId;
  }
}
