/*
 * Parser for Ratings$CategoryList that builds a message straight from the coded input stream and
 * extension registry.
 */
package com.appspot.swisscodemonkeys.client;

final class CategoryListParser extends com.google.protobuf.AbstractParser<Ratings$CategoryList> {
    @Override
    public final Ratings$CategoryList parsePartialFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return new Ratings$CategoryList(input, extensionRegistry, (byte) 0);
    }
}
