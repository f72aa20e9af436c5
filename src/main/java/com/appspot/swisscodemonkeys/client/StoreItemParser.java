/*
 * Parser for Ratings$StoreItem; the message is constructed from the stream, and the extension
 * registry is not passed along.
 */
package com.appspot.swisscodemonkeys.client;

final class StoreItemParser extends com.google.protobuf.AbstractParser<Ratings$StoreItem> {
    @Override
    public final Ratings$StoreItem parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$StoreItem(input, (byte) 0);
    }
}
