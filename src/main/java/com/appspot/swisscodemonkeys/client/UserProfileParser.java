/*
 * Protobuf parser for Ratings$UserProfile that delegates to the message's stream constructor with
 * the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class UserProfileParser extends com.google.protobuf.AbstractParser<Ratings$UserProfile> {
    @Override
    public final Ratings$UserProfile parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$UserProfile(input, extensionRegistry, (byte) 0);
    }
}
