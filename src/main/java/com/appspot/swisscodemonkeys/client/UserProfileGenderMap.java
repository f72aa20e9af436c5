package com.appspot.swisscodemonkeys.client;

/**
 * Declares no members; only the Ratings$UserProfile$Gender type argument sets it apart.
 */
final class UserProfileGenderMap implements com.google.b.o<Ratings$UserProfile$Gender> {}
