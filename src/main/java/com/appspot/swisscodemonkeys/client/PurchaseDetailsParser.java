package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$PurchaseDetails from the stream; the extension registry is not passed on.
 */
final class PurchaseDetailsParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$PurchaseDetails(input, (byte) 0);
    }
}
