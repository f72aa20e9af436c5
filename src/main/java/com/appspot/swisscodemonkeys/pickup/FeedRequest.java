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
  /** For USER: the author; 0 is the user. */
  public long userId;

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

  /** An author's jokes; user id 0 is the user's own. */
  public static FeedRequest forUser(long userId) {
    FeedRequest request = new FeedRequest(FeedType.USER, null);
    request.userId = userId;
    return request;
  }

  /** One of the category's feeds, numbered as the main screen's tabs number them. */
  public static FeedRequest create(int feed, String category) {
    return new FeedRequest(FeedType.CATEGORY, feed, null, category, null);
  }
}
