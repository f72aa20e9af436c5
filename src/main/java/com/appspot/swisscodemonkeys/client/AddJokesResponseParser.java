package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$AddJokesResponse from the stream, passing the extension registry through.
 */
final class AddJokesResponseParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$AddJokesResponse(input, extensionRegistry, (byte) 0);
    }
}
