package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$UserProfileResponse from the stream, passing the extension registry through.
 */
final class UserProfileResponseParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) throws com.google.b.p {
        return new Ratings$UserProfileResponse(input, extensionRegistry, (byte) 0);
    }
}
