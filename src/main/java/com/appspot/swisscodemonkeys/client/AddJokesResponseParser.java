/*
 * Protobuf parser for Ratings$AddJokesResponse; parsePartialFrom passes input and registry to the
 * message's stream constructor, and AbstractParser adds the full parseFrom variants.
 */
package com.appspot.swisscodemonkeys.client;

final class AddJokesResponseParser extends com.google.protobuf.AbstractParser<Ratings$AddJokesResponse> {
    @Override
    public final Ratings$AddJokesResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$AddJokesResponse(input, extensionRegistry, (byte) 0);
    }
}
