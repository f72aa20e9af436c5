package com.appspot.swisscodemonkeys.client;

/**
 * Both the input and the extension registry are passed to the Ratings$GcmRegisterRequest
 * constructor.
 */
final class GcmRegisterRequestParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$GcmRegisterRequest(input, extensionRegistry, (byte) 0);
    }
}
