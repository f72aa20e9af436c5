/*
 * Protobuf parser for Ratings$DeleteAccountResponse; the message constructor reads straight from
 * the coded input stream, and the extension registry goes unused.
 */
package com.appspot.swisscodemonkeys.client;

final class DeleteAccountResponseParser extends com.google.protobuf.AbstractParser<Ratings$DeleteAccountResponse> {
    @Override
    public final Ratings$DeleteAccountResponse parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$DeleteAccountResponse(input, (byte) 0);
    }
}
