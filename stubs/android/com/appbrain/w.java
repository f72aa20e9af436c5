package com.appbrain;

/**
 * Stand-in for the ad SDK's remote settings: no setting is ever fetched, so each read returns the
 * caller's default.
 */
public final class w {
  public String a(String key, String defaultValue) {
    return defaultValue;
  }
}
