package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$Category from the stream, passing the extension registry through.
 */
final class CategoryParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$Category(input, extensionRegistry, (byte) 0);
    }
}
