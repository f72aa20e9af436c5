package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$BlurbDetails from the stream, passing the extension registry through.
 */
final class BlurbDetailsParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$BlurbDetails(input, extensionRegistry, (byte) 0);
    }
}
