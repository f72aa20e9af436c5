/*
 * Declares an enum lookup map for Ratings$StoreItem$ItemType values, with an empty body.
 */
package com.appspot.swisscodemonkeys.client;

final class StoreItemTypeMap implements com.google.protobuf.Internal.EnumLiteMap<Ratings$StoreItem$ItemType> {}
