/*
 * Parses Ratings$BlurbDetails messages by delegating to the message's stream constructor with the
 * given extension registry; AbstractParser supplies the remaining parse entry points.
 */
package com.appspot.swisscodemonkeys.client;

final class BlurbDetailsParser extends com.google.protobuf.AbstractParser<Ratings$BlurbDetails> {
    @Override
    public final Ratings$BlurbDetails parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$BlurbDetails(input, extensionRegistry, (byte) 0);
    }
}
