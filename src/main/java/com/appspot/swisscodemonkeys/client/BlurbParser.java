package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$Blurb from the stream, passing the extension registry through.
 */
final class BlurbParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$Blurb(input, extensionRegistry, (byte) 0);
    }
}
