package com.appspot.swisscodemonkeys.client;

/**
 * Maps a wire number to its enum value.
 */
final class StoreResponseBuyFailedReasonMap implements com.google.protobuf.Internal.EnumLiteMap<Ratings$StoreResponse$BuyFailedReason> {
  @Override
  public Ratings$StoreResponse$BuyFailedReason findValueByNumber(int number) {
    return Ratings$StoreResponse$BuyFailedReason.valueOf(number);
  }
}
