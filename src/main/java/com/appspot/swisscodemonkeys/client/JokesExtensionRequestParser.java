/*
 * Protobuf parser for Ratings$JokesExtensionRequest; the message constructor consumes the coded
 * input stream, and the extension registry goes unused.
 */
package com.appspot.swisscodemonkeys.client;

final class JokesExtensionRequestParser extends com.google.protobuf.AbstractParser<Ratings$JokesExtensionRequest> {
    @Override
    public final Ratings$JokesExtensionRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$JokesExtensionRequest(input, (byte) 0);
    }
}
