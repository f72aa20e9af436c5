/*
 * Parser for Ratings$UserItems that creates each message from the coded input stream and the
 * extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class UserItemsParser extends com.google.protobuf.AbstractParser<Ratings$UserItems> {
    @Override
    public final Ratings$UserItems parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$UserItems(input, extensionRegistry, (byte) 0);
    }
}
