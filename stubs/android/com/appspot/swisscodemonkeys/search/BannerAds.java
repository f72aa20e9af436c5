package com.appspot.swisscodemonkeys.search;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner that the search screen puts in its ad area for a placement. It
 * never shows an ad: the ad area stays empty.
 */
public final class BannerAds {
  private BannerAds() {}

  public static void show(Activity activity, FrameLayout container, String placement) {}
}
