package com.google.android.gms.ads.search;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * Stand-in for the mobile ads SDK's search ad view. It never shows an ad: loading reports
 * {@link AdRequest#ERROR_CODE_NO_FILL} to the listener and the view stays empty.
 */
public final class SearchAdView extends View {
  private AdListener listener;

  public SearchAdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {}

  public void setAdSize(AdSize adSize) {}

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(SearchAdRequest request) {
    if (listener != null) {
      listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
  }
}
