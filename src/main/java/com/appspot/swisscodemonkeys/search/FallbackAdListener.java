package com.appspot.swisscodemonkeys.search;

import com.google.android.gms.ads.AdListener;

/** Shows the fallback banner when the search ad fails to load. */
public final class FallbackAdListener extends AdListener {
  final FallbackAd fallbackAd;

  public FallbackAdListener(FallbackAd fallbackAd) {
    this.fallbackAd = fallbackAd;
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    fallbackAd.show();
  }
}
