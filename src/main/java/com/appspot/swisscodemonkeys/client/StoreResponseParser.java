/*
 * Protobuf parser for Ratings$StoreResponse that reads each message through its
 * stream-and-registry constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class StoreResponseParser extends com.google.protobuf.AbstractParser<Ratings$StoreResponse> {
    @Override
    public final Ratings$StoreResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Returns the message even when it is not initialized; AbstractParser's parseFrom adds
        // that check.
        return new Ratings$StoreResponse(input, extensionRegistry, (byte) 0);
    }
}
