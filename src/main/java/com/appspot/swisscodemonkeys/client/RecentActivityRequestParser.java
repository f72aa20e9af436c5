package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$RecentActivityRequest from the stream; the extension registry is not passed on.
 */
final class RecentActivityRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$RecentActivityRequest(input, (byte) 0);
    }
}
