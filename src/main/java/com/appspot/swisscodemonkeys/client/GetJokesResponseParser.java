/*
 * Protobuf parser for Ratings$GetJokesResponse; the message is built from the coded stream with
 * the extension registry, and AbstractParser.parseFrom then checks that it is initialized.
 */
package com.appspot.swisscodemonkeys.client;

final class GetJokesResponseParser extends com.google.protobuf.AbstractParser<Ratings$GetJokesResponse> {
    @Override
    public final Ratings$GetJokesResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$GetJokesResponse(input, extensionRegistry, (byte) 0);
    }
}
