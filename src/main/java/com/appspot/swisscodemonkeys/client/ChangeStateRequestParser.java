package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$ChangeStateRequest from the stream, passing the extension registry through.
 */
final class ChangeStateRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$ChangeStateRequest(input, extensionRegistry, (byte) 0);
    }
}
