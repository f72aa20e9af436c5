package com.zalnonex.interstitial;

/**
 * Represents an interstitial.
 */
public abstract class InterstitialData {
  private boolean showWhenLoaded;
  Runnable closeListener;
  /**
   * Starts LOADING. onLoaded() moves it to READY, a load failure to ERROR, and showWithListener()
   * to SHOWN.
   */
  InterstitialState state = InterstitialState.LOADING;
  
  protected abstract void show();
  
  /**
   * Shows the interstitial. Sets the given object to be informed once the
   * interstitial is closed.
   */
  final void showWithListener(Runnable listener) {
    // The listener is stored before show() so a close callback from the ad finds it.
    closeListener = listener;
    show();
    state = InterstitialState.SHOWN;
  }

  protected final void onLoaded() {
    if (showWhenLoaded) {
      show();
    } else {
      state = InterstitialState.READY;
    }
  }
}
