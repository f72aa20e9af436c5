package com.zalnonex.interstitial;

/**
 * The possible states of the InterstitialData. The state transitions are as follows:
 * 
 * LOADING->READY, LOADING->ERROR
 * READY->SHOWN
 * 
 * You can only show pre-loaded data when it is READY.
 */
enum InterstitialState {
  /**
   * We are currently loading the interstitial.
   */
  LOADING,
  /**
   * The interstitial has loaded and can be shown.
   */
  READY,
  /**
   * There was an error. We won't show an interstitial.
   */
  ERROR,
  /**
   * The interstitial has already been shown.
   */
  SHOWN,
}
