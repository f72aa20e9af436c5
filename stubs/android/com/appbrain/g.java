package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: its start calls (from the application, from each activity
 * and before the exit check), which have nothing to start, and its remote settings, which here
 * hold nothing.
 */
public final class g {
  private static final w settings = new w();

  public static w a() {
    return settings;
  }

  public static void b(Context context) {}

  public static void a(Context context) {}

  public static void b() {}
}
