package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial. It never shows an ad: loading reports
 * {@link AdRequest#ERROR_CODE_NO_FILL} to the listener.
 */
public final class InterstitialAd {
  private AdListener listener;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    if (listener != null) {
      listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
  }

  public void show() {}
}
