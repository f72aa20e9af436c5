package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$StoreRequest from the stream, passing the extension registry through.
 */
final class StoreRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$StoreRequest(input, extensionRegistry, (byte) 0);
    }
}
