/*
 * Holds where a joke was opened from as one serializable value: the origin, plus the search query
 * and category that led there, which callers may pass as null.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

import java.io.Serializable;

/** Where the user opened a joke from. */
public final class EventInfo implements Serializable {
  public final Ratings$EventOrigin origin;
  public final String query;
  public final String category;

  public EventInfo(Ratings$EventOrigin origin, String query, String category) {
    this.origin = origin;
    this.query = query;
    this.category = category;
  }
}
