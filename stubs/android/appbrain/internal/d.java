package appbrain.internal;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's exit-interstitial check, under the short name the app calls it by. It
 * never shows an ad, so {@code b(activity)} always answers false.
 */
public final class d {
  private static final d INSTANCE = new d();

  private d() {}

  public static d a() {
    return INSTANCE;
  }

  public boolean b(Activity activity) {
    return false;
  }
}
