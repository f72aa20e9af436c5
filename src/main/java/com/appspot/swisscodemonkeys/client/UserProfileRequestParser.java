/*
 * Protobuf parser for Ratings$UserProfileRequest that builds messages from the stream and registry
 * via the message's parsing constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class UserProfileRequestParser extends com.google.protobuf.AbstractParser<Ratings$UserProfileRequest> {
    @Override
    public final Ratings$UserProfileRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$UserProfileRequest(input, extensionRegistry, (byte) 0);
    }
}
