package com.zalnonex.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cmn.AppSettings;

/**
 * Manages the display of interstitial ads.
 */
public class InterstitialManager {

  private static final String TAG = InterstitialManager.class.getSimpleName();
  /**
   * Created lazily on first use and then kept for the process. enabled and installTime are
   * likewise process-wide.
   */
  private static InterstitialProvider provider;
  private static boolean enabled = true;
  private static long installTime;

  private InterstitialManager() {
  }
  
  /**
   * Returns an InterstitialData that is loaded in the background, or null if
   * no interstitial should be shown now. Keep a reference to the returned
   * InterstitialData and pass it to showInterstitial later.
   */
  public static InterstitialData getInterstitial(Activity activity) {
    // The provider is created even when null is returned, so isProviderReady() is true after the
    // first call.
    ensureProvider(activity);
    if (!shouldShowInterstitial(activity, true)) {
      return null;
    }
    return provider.getInterstitial(activity);
  }
  
  private static void ensureProvider(Context context) {
    if (provider == null) {
      provider = new AdMobInterstitialProvider(context);
    }
  }

  /**
   * Returns true if we have an interstitial provider.
   */
  public static boolean isProviderReady() {
    return provider != null;
  }

  /**
   * Show an interstitial ad from previously pre-loaded data.
   * <p>
   * Returns false if:
   * - there is no fresh interstitial available
   * - there were too many interstitials recently
   * 
   * Returns true if an interstitial ad was shown.
   */
  public static boolean showInterstitial(Activity activity, InterstitialData interstitialData) {
    return showInterstitialInternal(activity, interstitialData, true, null);
  }

  private static boolean showInterstitialInternal(Activity activity,
      InterstitialData interstitialData, boolean maybe, Runnable closeListener) {
    ensureProvider(activity);
    
    // Checked before the timing rules so that reuse of shown data is caught no matter when the
    // call happens.
    if (interstitialData != null && interstitialData.state == InterstitialState.SHOWN) {
      if (AppSettings.get(activity).debug) {
        throw new RuntimeException("Don't try to show the same InterstitialData more than once. If the show method returns true, preload new data before calling show again.");
      }
      return false;
    }
    
    if (!shouldShowInterstitial(activity, maybe)) {
      return false;
    }

    // There is no interstitial data to show.
    if (interstitialData == null) {
      return false;
    }

    // If the interstitial isn't ready to show, fail.
    if (interstitialData.state != InterstitialState.READY) {
      return false;
    }

    // The timestamp is recorded only when something was shown; skipped or failed calls leave the
    // interval running.
    interstitialData.showWithListener(closeListener);
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putLong("last_insterstitial", System.currentTimeMillis()).apply();

    return true;
  }

  /**
   * Variant without pre-loaded data that passes on the given close listener.
   * As no data is given, nothing is shown and false is returned.
   * 
   * @param closeListener
   *          Would be called once the interstitial is closed.
   */
  public static boolean showInterstitial(Activity activity, Runnable closeListener) {
    return showInterstitialInternal(activity, null, false, closeListener);
  }

  /**
   * Returns true if interstitials are enabled and the last one was shown at
   * least the current interval ago.
   */
  private static boolean shouldShowInterstitial(Context context, boolean maybe) {
    if (!enabled) {
      return false;
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    long now = System.currentTimeMillis();
    long last = prefs.getLong("last_insterstitial", 0);
    // Clamps a stored time in the future, such as after the clock moved back, to now, so now -
    // last is never negative.
    last = Math.min(now, last);

    long interval;
    if (maybe) {
      // AppSettings installTime is in seconds, and times 1000 gives milliseconds. If the static
      // installTime is set, the earlier of the two wins.
      long installMillis = AppSettings.get(context).installTime * 1000L;
      if (installTime > 0) {
        installMillis = Math.min(installTime, installMillis);
      }
      // Whole days, truncated: 36 hours gives 1, and the first day after install gives 0.
      int installDays = (int) ((now - installMillis) / (1000 * 60 * 60 * 24));

      // An interval of 0 shows nothing, so there are no interstitials on the install day.
      // After that the interval shrinks with age: 5, then 3, then 2 minutes.
      if (installDays <= 0) {
        interval = 0;
      } else if (installDays < 3) {
        interval = 300000;
      } else if (installDays < 7) {
        interval = 180000;
      } else {
        interval = 120000;
      }
      
      // After a long break, count the last interstitial as half an interval ago.
      if (last < now - 3 * 60 * 60 * 1000) {
        last = now - interval / 2;
        prefs.edit().putLong("last_insterstitial", last).apply();
      }

    } else {
      // Otherwise use the configured pause, one minute by default.
      String pause = com.appbrain.g.a().a("interstitial_pause", null);
      interval = 60000;
      try {
        // A null or unparsable value keeps 60000. A zero or negative value makes interval not
        // positive, so nothing is shown.
        interval = (long) (Double.parseDouble(pause) * 1000);
      } catch (Exception e) {
        // ignore
      }
    }

    // The interval must be positive, so a zero interval blocks every call rather than allowing
    // them.
    return interval > 0 && (now - last) >= interval;
  }

  /**
   * Allows disabling interstitials at runtime. Returns true if the setting
   * was changed by the call.
   */
  public static boolean setEnabled(boolean enabled) {
    // The call is a no-op only when the flag is unchanged and installTime is already 0. Any other
    // call also clears installTime.
    if (InterstitialManager.enabled == enabled && installTime == 0) {
      return false;
    }
    InterstitialManager.enabled = enabled;
    installTime = 0;
    return true;
  }
}
