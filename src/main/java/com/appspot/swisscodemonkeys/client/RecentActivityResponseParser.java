package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$RecentActivityResponse from the stream; the extension registry is not passed on.
 */
final class RecentActivityResponseParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$RecentActivityResponse(input, (byte) 0);
    }
}
