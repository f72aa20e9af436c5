/*
 * Protobuf parser for Ratings$PurchaseDetails that constructs the message from the input stream
 * only.
 */
package com.appspot.swisscodemonkeys.client;

final class PurchaseDetailsParser extends com.google.protobuf.AbstractParser<Ratings$PurchaseDetails> {
    @Override
    public final Ratings$PurchaseDetails parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Only the stream reaches the constructor; extensionRegistry goes unused here.
        return new Ratings$PurchaseDetails(input, (byte) 0);
    }
}
