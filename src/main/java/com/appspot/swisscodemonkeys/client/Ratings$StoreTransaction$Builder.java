/*
 * Collects sku, credits and time through setters, which mark bits 0x1, 0x2 and 0x4, and
 * buildPartial copies them into a new Ratings$StoreTransaction. Merging copies only the fields
 * whose bit is set in the source and never clears a bit.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$StoreTransaction; setting a field sets its presence bit in bitField.
 */
public final class Ratings$StoreTransaction$Builder
    extends GeneratedMessageLite.Builder<Ratings$StoreTransaction,
        Ratings$StoreTransaction$Builder> {
  public int bitField;
  public String sku = "";
  public int credits;
  public long time;

  Ratings$StoreTransaction$Builder() {}

  public Ratings$StoreTransaction$Builder setSku(String value) {
    bitField |= 0x1;
    sku = value;
    return this;
  }

  public Ratings$StoreTransaction$Builder setCredits(int value) {
    bitField |= 0x2;
    credits = value;
    return this;
  }

  public Ratings$StoreTransaction$Builder setTime(long value) {
    bitField |= 0x4;
    time = value;
    return this;
  }

  @Override
  public Ratings$StoreTransaction getDefaultInstanceForType() {
    return Ratings$StoreTransaction.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$StoreTransaction build() {
    // isInitialized is always true, so there is no required-field check between build and
    // buildPartial.
    return buildPartial();
  }

  @Override
  public Ratings$StoreTransaction buildPartial() {
    Ratings$StoreTransaction result = new Ratings$StoreTransaction();
    result.bitField = bitField;
    result.sku = sku;
    result.credits = credits;
    result.time = time;
    return result;
  }

  @Override
  public Ratings$StoreTransaction$Builder clone() {
    return new Ratings$StoreTransaction$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$StoreTransaction$Builder mergeFrom(Ratings$StoreTransaction other) {
    // For example, a builder at 0x1 merged with a source at 0x6 ends at 0x7: it keeps its sku and
    // takes credits and time from the source.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      sku = other.sku;
    }
    if ((other.bitField & 0x2) != 0) {
      credits = other.credits;
    }
    if ((other.bitField & 0x4) != 0) {
      time = other.time;
    }
    return this;
  }

  @Override
  public Ratings$StoreTransaction$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The stream is parsed into a whole message first, so a parse failure leaves this builder as
    // it was.
    return mergeFrom(Ratings$StoreTransaction.PARSER.parsePartialFrom(input, registry));
  }
}
