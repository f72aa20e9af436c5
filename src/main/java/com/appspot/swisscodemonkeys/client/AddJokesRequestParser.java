/*
 * Supplies the protobuf parser for Ratings$AddJokesRequest, handing the stream and extension
 * registry straight to the message's parsing constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class AddJokesRequestParser extends com.google.protobuf.AbstractParser<Ratings$AddJokesRequest> {
    @Override
    public final Ratings$AddJokesRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$AddJokesRequest(input, extensionRegistry, (byte) 0);
    }
}
