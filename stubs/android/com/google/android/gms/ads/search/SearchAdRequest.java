package com.google.android.gms.ads.search;

/** Stand-in for the mobile ads SDK's search ad request: no ad is fetched, so it keeps nothing. */
public final class SearchAdRequest {
  private SearchAdRequest() {}

  /** Takes the request's channels, query and styling. */
  public static final class Builder {
    public void setCustomChannels(String channels) {}

    public void setBorderColor(int color) {}

    public void setBorderThickness(int thickness) {}

    public void setBorderType(int type) {}

    public void setHeaderTextColor(int color) {}

    public void setDescriptionTextColor(int color) {}

    public void setBackgroundGradient(int top, int bottom) {}

    public void setAnchorTextColor(int color) {}

    public void setQuery(String query) {}

    public SearchAdRequest build() {
      return new SearchAdRequest();
    }
  }
}
