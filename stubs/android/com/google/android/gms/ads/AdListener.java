package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener. The stand-in ads never load, so they only ever
 * call {@link #onAdFailedToLoad}.
 */
public abstract class AdListener {
  public void onAdClosed() {}

  public void onAdFailedToLoad(int errorCode) {}

  public void onAdLoaded() {}
}
