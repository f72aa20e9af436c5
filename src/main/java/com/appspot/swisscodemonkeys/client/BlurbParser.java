/*
 * Protobuf parser for Ratings$Blurb; each call constructs a new message that reads itself from the
 * supplied stream and registry.
 */
package com.appspot.swisscodemonkeys.client;

final class BlurbParser extends com.google.protobuf.AbstractParser<Ratings$Blurb> {
    @Override
    public final Ratings$Blurb parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$Blurb(input, extensionRegistry, (byte) 0);
    }
}
