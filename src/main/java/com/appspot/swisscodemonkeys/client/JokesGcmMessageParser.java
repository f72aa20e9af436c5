/*
 * Protobuf parser for Ratings$JokesGcmMessage; it builds the message from the coded stream and
 * ignores the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class JokesGcmMessageParser extends com.google.protobuf.AbstractParser<Ratings$JokesGcmMessage> {
    @Override
    public final Ratings$JokesGcmMessage parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$JokesGcmMessage(input, (byte) 0);
    }
}
