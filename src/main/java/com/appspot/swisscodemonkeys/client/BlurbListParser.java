package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$BlurbList from the stream, passing the extension registry through.
 */
final class BlurbListParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$BlurbList(input, extensionRegistry, (byte) 0);
    }
}
