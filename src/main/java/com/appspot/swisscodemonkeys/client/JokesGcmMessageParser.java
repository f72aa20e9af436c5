package com.appspot.swisscodemonkeys.client;

/**
 * Only the input reaches the constructor. The extension registry argument is never used.
 */
final class JokesGcmMessageParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$JokesGcmMessage(input, (byte) 0);
    }
}
