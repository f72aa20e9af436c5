package com.appspot.swisscodemonkeys.client;

/**
 * A user's gender.
 */
public enum Ratings$UserProfile$Gender implements com.google.protobuf.Internal.EnumLite {
  MALE(1),
  FEMALE(2);

  private final int value;

  Ratings$UserProfile$Gender(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }

  /** Returns null for a number that names no value. */
  public static Ratings$UserProfile$Gender valueOf(int value) {
    for (Ratings$UserProfile$Gender v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
