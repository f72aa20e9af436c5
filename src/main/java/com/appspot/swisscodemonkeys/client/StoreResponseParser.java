package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$StoreResponse from the stream, passing the extension registry through.
 */
final class StoreResponseParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$StoreResponse(input, extensionRegistry, (byte) 0);
    }
}
