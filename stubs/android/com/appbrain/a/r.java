package com.appbrain.a;

/** Stand-in billing: a purchase of the item d (its sku). */
public final class r {
  public final String d;

  public r(String sku) {
    d = sku;
  }
}
