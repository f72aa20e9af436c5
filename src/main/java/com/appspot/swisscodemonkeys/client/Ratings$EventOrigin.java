package com.appspot.swisscodemonkeys.client;

/**
 * The screen an event on a joke came from.
 */
public enum Ratings$EventOrigin implements com.google.protobuf.Internal.EnumLite {
  FAVORITES_FEED(1),
  JOKES_FEED(2),
  VIDEO(3),
  COMMENTS(4),
  SEARCH(5);

  private final int value;

  Ratings$EventOrigin(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }

  /** Returns null for a number that names no value. */
  public static Ratings$EventOrigin valueOf(int value) {
    for (Ratings$EventOrigin v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
