/*
 * Protobuf parser for Ratings$Image that reads the message from the coded input stream without
 * using the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class ImageParser extends com.google.protobuf.AbstractParser<Ratings$Image> {
    @Override
    public final Ratings$Image parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$Image(input, (byte) 0);
    }
}
