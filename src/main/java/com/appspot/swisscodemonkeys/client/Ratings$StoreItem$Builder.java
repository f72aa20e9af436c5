/*
 * Accumulates the three optional fields of a Ratings$StoreItem (sku, name, price), marking each in
 * bitField as 0x1, 0x2 and 0x4. buildPartial copies all bits and values into a new message, and
 * mergeFrom ORs in the other message's bits and copies only the fields set there.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$StoreItem; setting a field sets its presence bit in bitField.
 */
public final class Ratings$StoreItem$Builder
    extends GeneratedMessageLite.Builder<Ratings$StoreItem, Ratings$StoreItem$Builder> {
  public int bitField;
  public String sku = "";
  public String name = "";
  public int price;

  Ratings$StoreItem$Builder() {}

  public Ratings$StoreItem$Builder setSku(String value) {
    bitField |= 0x1;
    sku = value;
    return this;
  }

  public Ratings$StoreItem$Builder setName(String value) {
    bitField |= 0x2;
    name = value;
    return this;
  }

  /**
   * Accepted as given; a negative price is not rejected here.
   */
  public Ratings$StoreItem$Builder setPrice(int value) {
    bitField |= 0x4;
    price = value;
    return this;
  }

  @Override
  public Ratings$StoreItem getDefaultInstanceForType() {
    return Ratings$StoreItem.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$StoreItem build() {
    // Never fails, since isInitialized always returns true.
    return buildPartial();
  }

  @Override
  public Ratings$StoreItem buildPartial() {
    Ratings$StoreItem result = new Ratings$StoreItem();
    result.bitField = bitField;
    result.sku = sku;
    result.name = name;
    result.price = price;
    return result;
  }

  @Override
  public Ratings$StoreItem$Builder clone() {
    // Clones through a built message; strings are immutable and price is primitive, so later
    // setters on either builder do not reach the other.
    return new Ratings$StoreItem$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$StoreItem$Builder mergeFrom(Ratings$StoreItem other) {
    // Example: merging a message with bits 0x5 copies sku and price and leaves name as it was.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      sku = other.sku;
    }
    if ((other.bitField & 0x2) != 0) {
      name = other.name;
    }
    if ((other.bitField & 0x4) != 0) {
      price = other.price;
    }
    return this;
  }

  @Override
  public Ratings$StoreItem$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a full item first, then merges it by the rules above.
    return mergeFrom(Ratings$StoreItem.PARSER.parsePartialFrom(input, registry));
  }
}
