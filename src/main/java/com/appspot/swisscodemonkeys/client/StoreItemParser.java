package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$StoreItem from the stream; the extension registry is not passed on.
 */
final class StoreItemParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$StoreItem(input, (byte) 0);
    }
}
