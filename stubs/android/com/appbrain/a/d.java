package com.appbrain.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing helper, bound to the stand-in BillingService. Its state checks
 * and debug log are empty; it holds what the purchase flow sets on it.
 */
public final class d {
  public final Context h;
  public final BillingService i = new BillingService();
  /** Whether subscriptions are supported. */
  public boolean e;
  public int k;
  public String l;
  public m n;

  public d(Context context) {
    h = context.getApplicationContext();
  }

  /** Checks the helper is not disposed. */
  public void a() {}

  /** Checks setup is done before the operation. */
  public void a(String operation) {}

  /** Marks the operation as running. */
  public void b(String operation) {}

  /** Marks the running operation as ended. */
  public void b() {}

  /** Debug log. */
  public void c() {}

  public void c(String message) {
    Log.e("billing", message);
  }

  public int a(Bundle bundle) {
    return bundle.getInt("RESPONSE_CODE");
  }

  public static String a(int code) {
    return code + (code == BillingService.BILLING_UNAVAILABLE ? ":Billing Unavailable" : "");
  }

  /** The purchases the billing service holds. */
  public List<r> queryPurchases() {
    return new ArrayList<r>(BillingService.owned);
  }

  public void consume(r purchase) {
    BillingService.owned.remove(purchase);
  }
}
