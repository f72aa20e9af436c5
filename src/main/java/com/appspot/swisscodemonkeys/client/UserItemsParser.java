package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$UserItems from the stream, passing the extension registry through.
 */
final class UserItemsParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$UserItems(input, extensionRegistry, (byte) 0);
    }
}
