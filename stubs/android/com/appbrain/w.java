package com.appbrain;

/**
 * Stand-in for the ad SDK's remote settings: no setting is ever fetched, so each read returns the
 * caller's default, or null when it gives none.
 */
public final class w {
  public String a(String key, String defaultValue) {
    return defaultValue;
  }

  public String a(String key) {
    return null;
  }
}
