/*
 * Protobuf parser for Ratings$DeleteAccountRequest; parsePartialFrom builds the message from the
 * coded input stream and ignores the extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class DeleteAccountRequestParser extends com.google.protobuf.AbstractParser<Ratings$DeleteAccountRequest> {
    @Override
    public final Ratings$DeleteAccountRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$DeleteAccountRequest(input, (byte) 0);
    }
}
