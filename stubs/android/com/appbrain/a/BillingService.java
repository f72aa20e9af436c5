package com.appbrain.a;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's in-app billing service, which can't be had here. It answers unpaid:
 * every buy request gets "billing unavailable", so no purchase is ever made. The purchases it
 * holds are only the ones a test's own call puts into owned.
 */
public final class BillingService {
  public static final int BILLING_UNAVAILABLE = 3;
  public static final List<r> owned = new ArrayList<r>();

  /** The buy request (API version, package, sku, item type, developer payload). */
  public Bundle a(int apiVersion, String packageName, String sku, String type, String payload)
      throws RemoteException {
    Bundle bundle = new Bundle();
    bundle.putInt("RESPONSE_CODE", BILLING_UNAVAILABLE);
    return bundle;
  }
}
