package com.appbrain;

import android.content.Context;

/**
 * Stand-in for the ad SDK's installed-apps notice, under the short name the app calls it by. The
 * stand-in SDK targets no ads, so there is nothing to refresh.
 */
public final class b_2 {
  private b_2() {}

  public static void b(Context context) {}
}
