package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$UserProfile from the stream, passing the extension registry through.
 */
final class UserProfileParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$UserProfile(input, extensionRegistry, (byte) 0);
    }
}
