package com.appspot.swisscodemonkeys.client;

/**
 * Maps a wire number to its enum value.
 */
final class UserProfileGenderMap implements com.google.protobuf.Internal.EnumLiteMap<Ratings$UserProfile$Gender> {
  @Override
  public Ratings$UserProfile$Gender findValueByNumber(int number) {
    return Ratings$UserProfile$Gender.valueOf(number);
  }
}
