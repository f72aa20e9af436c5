/*
 * Protobuf parser for Ratings$JokesExtensionResponse that hands the coded input stream to the
 * message constructor and ignores the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class JokesExtensionResponseParser extends com.google.protobuf.AbstractParser<Ratings$JokesExtensionResponse> {
    @Override
    public final Ratings$JokesExtensionResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$JokesExtensionResponse(input, (byte) 0);
    }
}
