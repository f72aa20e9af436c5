/*
 * Protobuf parser for Ratings$GetJokesRequest whose parsePartialFrom builds the message from the
 * coded stream and also passes the extension registry to its constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class GetJokesRequestParser extends com.google.protobuf.AbstractParser<Ratings$GetJokesRequest> {
    @Override
    public final Ratings$GetJokesRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$GetJokesRequest(input, extensionRegistry, (byte) 0);
    }
}
