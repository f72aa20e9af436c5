package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's ad size; no ad is ever laid out. */
public final class AdSize {
  public AdSize(int width, int height) {}
}
