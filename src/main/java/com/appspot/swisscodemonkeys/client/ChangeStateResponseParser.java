/*
 * Protobuf parser for Ratings$ChangeStateResponse that builds the message from the input stream
 * alone.
 */
package com.appspot.swisscodemonkeys.client;

final class ChangeStateResponseParser extends com.google.protobuf.AbstractParser<Ratings$ChangeStateResponse> {
    @Override
    public final Ratings$ChangeStateResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The extension registry argument is not passed on to the constructor.
        return new Ratings$ChangeStateResponse(input, (byte) 0);
    }
}
