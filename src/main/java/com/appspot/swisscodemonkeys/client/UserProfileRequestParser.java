package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$UserProfileRequest from the stream, passing the extension registry through.
 */
final class UserProfileRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$UserProfileRequest(input, extensionRegistry, (byte) 0);
    }
}
