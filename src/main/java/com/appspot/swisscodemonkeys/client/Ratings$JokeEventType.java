package com.appspot.swisscodemonkeys.client;

/**
 * The kind of an event on a joke.
 */
public enum Ratings$JokeEventType implements com.google.protobuf.Internal.EnumLite {
  ITEM_FLAG(1),
  USER_FLAG(2),
  RATING(3),
  DELETE(4),
  PUBLISH(5),
  USER_BLOCK(6);

  private final int value;

  Ratings$JokeEventType(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }

  /** Returns null for a number that names no value. */
  public static Ratings$JokeEventType valueOf(int value) {
    for (Ratings$JokeEventType v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
