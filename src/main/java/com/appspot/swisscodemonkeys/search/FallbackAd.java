package com.appspot.swisscodemonkeys.search;

import android.app.Activity;
import android.widget.FrameLayout;

/** The banner shown in the search ad area in place of a search ad that failed to load. */
public final class FallbackAd {
  final Activity activity;
  final FrameLayout container;
  final String placement;

  public FallbackAd(Activity activity, FrameLayout container, String placement) {
    this.activity = activity;
    this.container = container;
    this.placement = placement;
  }

  void show() {
    container.removeAllViews();
    BannerAds.show(activity, container, placement);
  }
}
