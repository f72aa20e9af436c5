/*
 * Maps each buy-failure reason to its wire number, 1 to 5, and back again. valueOf scans all
 * constants and returns null for any other number, such as 0 or 6.
 */
package com.appspot.swisscodemonkeys.client;

/**
 * Why a buy failed.
 */
public enum Ratings$StoreResponse$BuyFailedReason implements com.google.protobuf.Internal.EnumLite {
  UNKNOWN_ITEM(1),
  ITEM_NOT_AVAILABLE(2),
  NOT_ENOUGH_CREDITS(3),
  REPEAT_TRANSACTION(4),
  DUPLICATE_BUY(5);

  private final int value;

  Ratings$StoreResponse$BuyFailedReason(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return value;
  }

  /** Returns null for a number that names no value. */
  public static Ratings$StoreResponse$BuyFailedReason valueOf(int value) {
    for (Ratings$StoreResponse$BuyFailedReason v : values()) {
      if (v.value == value) {
        return v;
      }
    }
    return null;
  }
}
