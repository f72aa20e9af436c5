/*
 * Protobuf parser for Ratings$BlurbList that builds each message from the stream and extension
 * registry via the message's parsing constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class BlurbListParser extends com.google.protobuf.AbstractParser<Ratings$BlurbList> {
    @Override
    public final Ratings$BlurbList parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$BlurbList(input, extensionRegistry, (byte) 0);
    }
}
