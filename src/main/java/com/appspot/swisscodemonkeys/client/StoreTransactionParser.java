package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$StoreTransaction from the stream, passing the extension registry through.
 */
final class StoreTransactionParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$StoreTransaction(input, extensionRegistry, (byte) 0);
    }
}
