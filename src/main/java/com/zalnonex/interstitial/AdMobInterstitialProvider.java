package com.zalnonex.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cmn.AppSettings;

/**
 * An interstitial provider using AdMob.
 */
public class AdMobInterstitialProvider implements InterstitialProvider {

  static final String TAG = AdMobInterstitialProvider.class.getSimpleName();
  
  private final String adUnitId;
  
  /**
   * Constructs a new AdMob interstitial provider using the given context.
   */
  public AdMobInterstitialProvider(Context context) {
    // Read once here, so a later change to the setting does not reach this provider.
    adUnitId = AppSettings.getString(context, "admob_interstitial");
  }

  @Override
  public final InterstitialData getInterstitial(Activity activity) {
    // A null or empty ad unit id means no interstitial, and callers get null.
    if (TextUtils.isEmpty(adUnitId)) {
      return null;
    }
    return new AdMobInterstitial(activity, adUnitId);
  }
}
