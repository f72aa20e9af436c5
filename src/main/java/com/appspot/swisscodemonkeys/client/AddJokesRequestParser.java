package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$AddJokesRequest from the stream, passing the extension registry through.
 */
final class AddJokesRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$AddJokesRequest(input, extensionRegistry, (byte) 0);
    }
}
