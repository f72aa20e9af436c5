/*
 * Protobuf parser for Ratings$ChangeStateRequest; the work is done by the message's stream
 * constructor, which receives the input and extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class ChangeStateRequestParser extends com.google.protobuf.AbstractParser<Ratings$ChangeStateRequest> {
    @Override
    public final Ratings$ChangeStateRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$ChangeStateRequest(input, extensionRegistry, (byte) 0);
    }
}
