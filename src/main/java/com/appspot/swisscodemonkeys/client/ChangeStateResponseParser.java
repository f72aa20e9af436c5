package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$ChangeStateResponse from the stream; the extension registry is not passed on.
 */
final class ChangeStateResponseParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$ChangeStateResponse(input, (byte) 0);
    }
}
