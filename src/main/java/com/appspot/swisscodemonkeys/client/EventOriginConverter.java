package com.appspot.swisscodemonkeys.client;

/**
 * Maps a wire number to its enum value.
 */
final class EventOriginConverter
        implements com.google.protobuf.Internal.EnumLiteMap<Ratings$EventOrigin> {
  @Override
  public Ratings$EventOrigin findValueByNumber(int number) {
    return Ratings$EventOrigin.valueOf(number);
  }
}
