/*
 * Protobuf parser for Ratings$StoreRequest, delegating to the message's stream constructor
 * together with the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class StoreRequestParser extends com.google.protobuf.AbstractParser<Ratings$StoreRequest> {
    @Override
    public final Ratings$StoreRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // AbstractParser's parseFrom methods call this, then check isInitialized.
        return new Ratings$StoreRequest(input, extensionRegistry, (byte) 0);
    }
}
