/*
 * Supplies parsing for Ratings$RecentActivityResponse by constructing the message from the input
 * stream.
 */
package com.appspot.swisscodemonkeys.client;

final class RecentActivityResponseParser extends com.google.protobuf.AbstractParser<Ratings$RecentActivityResponse> {
    @Override
    public final Ratings$RecentActivityResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // extensionRegistry is accepted for the interface but not forwarded.
        return new Ratings$RecentActivityResponse(input, (byte) 0);
    }
}
