package com.appspot.swisscodemonkeys.client;

/**
 * Maps a wire number to its enum value.
 */
final class JokeEventTypeConverter
        implements com.google.protobuf.Internal.EnumLiteMap<Ratings$JokeEventType> {
  @Override
  public Ratings$JokeEventType findValueByNumber(int number) {
    return Ratings$JokeEventType.valueOf(number);
  }
}
