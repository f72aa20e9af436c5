/*
 * Parser held in Ratings$UserProfileResponse.PARSER; the byte-argument constructor it calls
 * forwards to the tag-reading constructor, which stops at tag 0.
 */
package com.appspot.swisscodemonkeys.client;

final class UserProfileResponseParser extends com.google.protobuf.AbstractParser<Ratings$UserProfileResponse> {
    @Override
    public final Ratings$UserProfileResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$UserProfileResponse(input, extensionRegistry, (byte) 0);
    }
}
