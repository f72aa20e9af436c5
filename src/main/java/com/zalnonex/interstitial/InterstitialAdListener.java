/*
 * Forwards AdMob callbacks to the owning AdMobInterstitial, updating its state and running any
 * close listener set by showWithListener.
 */
package com.zalnonex.interstitial;

import com.google.android.gms.ads.AdListener;

/**
 * Listener class for InterstitialAd.
 */
final class InterstitialAdListener extends AdListener {

  final AdMobInterstitial owner;

  InterstitialAdListener(AdMobInterstitial owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdClosed() {
    if (owner.closeListener != null) {
      owner.closeListener.run();
    }
  }

  /**
   * The close listener runs on failure too, so a waiting caller still continues.
   */
  @Override
  public final void onAdFailedToLoad(int errorCode) {
    owner.state = InterstitialState.ERROR;
    if (owner.closeListener != null) {
      owner.closeListener.run();
    }
  }

  @Override
  public final void onAdLoaded() {
    owner.onLoaded();
  }
}
