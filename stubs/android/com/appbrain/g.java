package com.appbrain;

/**
 * Stand-in for the ad SDK's entry point: only its remote settings, which here hold nothing.
 */
public final class g {
  private static final w settings = new w();

  public static w a() {
    return settings;
  }
}
