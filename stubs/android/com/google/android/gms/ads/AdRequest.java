package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's ad request: it carries nothing, as no ad is ever fetched. */
public final class AdRequest {
  public static final int ERROR_CODE_NO_FILL = 3;

  private AdRequest() {}

  /** Builds the empty request. */
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
