/*
 * Wraps an AdMob InterstitialAd that starts loading as soon as it is constructed; its listener
 * feeds load results into the inherited state, and show displays the ad.
 */
package com.zalnonex.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial implementation using AdMob.
 */
final class AdMobInterstitial extends InterstitialData {

  private final InterstitialAd interstitialAd;

  AdMobInterstitial(Activity activity, String adUnitId) {
    interstitialAd = new InterstitialAd(activity);
    interstitialAd.setAdUnitId(adUnitId);
    // The listener is attached before loadAd so every load callback reaches this object.
    interstitialAd.setAdListener(new InterstitialAdListener(this));
    AdRequest request = new AdRequest.Builder().build();
    interstitialAd.loadAd(request);
  }

  @Override
  protected final void show() {
    interstitialAd.show();
  }
}
