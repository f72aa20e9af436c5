package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Play services' availability check. Play services count as present unless a test
 * sets {@link #availability} to another code; the error dialog only names the code.
 */
public final class GooglePlayServicesUtil {
  public static int availability = ConnectionResult.SUCCESS;

  private GooglePlayServicesUtil() {}

  public static int isGooglePlayServicesAvailable(Context context) {
    return availability;
  }

  public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services unavailable (" + errorCode + ")")
        .create();
  }
}
