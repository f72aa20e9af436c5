/*
 * Contract for interstitial sources; an implementation may return null when none is available.
 */
package com.zalnonex.interstitial;

import android.app.Activity;

/**
 * Interface for interstitials.
 */
public interface InterstitialProvider {
  InterstitialData getInterstitial(Activity activity);
}
