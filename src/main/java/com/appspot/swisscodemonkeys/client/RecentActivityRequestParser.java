/*
 * Parser for Ratings$RecentActivityRequest that hands only the coded input stream to the message's
 * constructor.
 */
package com.appspot.swisscodemonkeys.client;

final class RecentActivityRequestParser extends com.google.protobuf.AbstractParser<Ratings$RecentActivityRequest> {
    @Override
    public final Ratings$RecentActivityRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The extension registry parameter is ignored here.
        return new Ratings$RecentActivityRequest(input, (byte) 0);
    }
}
