/*
 * Protobuf parser for Ratings$JokeEvent; parsePartialFrom constructs the event from the coded
 * input stream and does not use the extension registry argument.
 */
package com.appspot.swisscodemonkeys.client;

final class JokeEventParser extends com.google.protobuf.AbstractParser<Ratings$JokeEvent> {
    @Override
    public final Ratings$JokeEvent parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return new Ratings$JokeEvent(input, (byte) 0);
    }
}
