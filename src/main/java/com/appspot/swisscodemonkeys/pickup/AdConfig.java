package com.appspot.swisscodemonkeys.pickup;

/** Whether the app's screens fill their ad areas. */
public final class AdConfig {
  private AdConfig() {}

  public static boolean isEnabled() {
    return true;
  }
}
