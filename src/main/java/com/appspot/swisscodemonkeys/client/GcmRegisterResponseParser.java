/*
 * Protobuf parser for Ratings$GcmRegisterResponse; parsePartialFrom leaves required-field checks
 * to AbstractParser.parseFrom and does not pass the extension registry on.
 */
package com.appspot.swisscodemonkeys.client;

final class GcmRegisterResponseParser extends com.google.protobuf.AbstractParser<Ratings$GcmRegisterResponse> {
    @Override
    public final Ratings$GcmRegisterResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$GcmRegisterResponse(input, (byte) 0);
    }
}
