/*
 * Writes install reports to the Android log at error level, with the throwable attached when one
 * is present.
 */
package com.calravik.retail.android.device;

import android.util.Log;

import com.calravik.retail.android.contracts.Reporter;
import com.calravik.retail.android.util.Option;

public final class AndroidLogger implements Reporter {
  @Override
  public void reportEvent(String tag, String message, Option<Throwable> throwable) {
    Throwable t = throwable.orElse(null);
  }

  @Override
  public void reportSession(String tag, String message, Option<Throwable> throwable) {
    Throwable t = throwable.orElse(null);
  }

  @Override
  public void reportInstall(String tag, String message, Option<Throwable> throwable) {
    // An empty option becomes null, which Log.e accepts as meaning no throwable.
    final Throwable t = throwable.orElse(null);
    Log.e(tag, message, t);
  }
}
