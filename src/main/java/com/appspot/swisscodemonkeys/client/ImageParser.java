package com.appspot.swisscodemonkeys.client;

/**
 * Only the input reaches the constructor. The extension registry argument is never used.
 */
final class ImageParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$Image(input, (byte) 0);
    }
}
