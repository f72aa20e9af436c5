package com.appspot.swisscodemonkeys.client;

/**
 * Builds Ratings$CategoryList from the stream, passing the extension registry through.
 */
final class CategoryListParser extends com.google.b.c {
    @Override
    public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
        return new Ratings$CategoryList(input, extensionRegistry, (byte) 0);
    }
}
