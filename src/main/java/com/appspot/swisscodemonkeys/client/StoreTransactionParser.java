/*
 * Protobuf parser for Ratings$StoreTransaction; parsePartialFrom builds the message from the input
 * stream and extension registry, leaving initialization checks to AbstractParser.
 */
package com.appspot.swisscodemonkeys.client;

final class StoreTransactionParser extends com.google.protobuf.AbstractParser<Ratings$StoreTransaction> {
    @Override
    public final Ratings$StoreTransaction parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$StoreTransaction(input, extensionRegistry, (byte) 0);
    }
}
