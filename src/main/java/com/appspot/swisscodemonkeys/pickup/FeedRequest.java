package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

import java.io.Serializable;

/** A list of jokes to load from the server. */
public final class FeedRequest implements Serializable {
  public final FeedType type;
  public final int feed;
  public final String query;
  public final String category;
  public final Ratings$EventOrigin origin;

  public FeedRequest(FeedType type, Ratings$EventOrigin origin) {
    this(type, 0, null, null, origin);
  }

  public FeedRequest(FeedType type, String query, String category, Ratings$EventOrigin origin) {
    this(type, 0, query, category, origin);
  }

  private FeedRequest(FeedType type, int feed, String query, String category,
      Ratings$EventOrigin origin) {
    this.type = type;
    this.feed = feed;
    this.query = query;
    this.category = category;
    this.origin = origin;
  }

  /** One of the category's feeds, numbered as the main screen's tabs number them. */
  public static FeedRequest create(int feed, String category) {
    return new FeedRequest(FeedType.CATEGORY, feed, null, category, null);
  }
}
