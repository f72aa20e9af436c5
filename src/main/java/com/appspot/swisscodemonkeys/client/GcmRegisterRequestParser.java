/*
 * Protobuf parser for Ratings$GcmRegisterRequest that builds the message straight from the coded
 * input stream and passes the extension registry on to the message constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class GcmRegisterRequestParser extends com.google.protobuf.AbstractParser<Ratings$GcmRegisterRequest> {
    @Override
    public final Ratings$GcmRegisterRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$GcmRegisterRequest(input, extensionRegistry, (byte) 0);
    }
}
