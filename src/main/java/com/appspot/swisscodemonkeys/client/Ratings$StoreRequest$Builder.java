/*
 * Collects the fields of a store request one setter at a time, then buildPartial copies them into
 * a new Ratings$StoreRequest. Merging from a message or from a parsed stream copies only the
 * fields whose bit is set in the source, so every other field keeps its current builder value.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$StoreRequest; setting a field sets its presence bit in bitField0_.
 */
public final class Ratings$StoreRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$StoreRequest, Ratings$StoreRequest$Builder> {
  public int bitField0_;
  public boolean includeItems;
  public boolean includeCredits;
  public String buySku = "";
  /**
   * Bit 0x100 marks this field, but no setter here sets it, so it changes only when mergeFrom
   * receives a message that has that bit.
   */
  public Ratings$UserItems userItems_ = Ratings$UserItems.getDefaultInstance();

  Ratings$StoreRequest$Builder() {}

  public Ratings$StoreRequest$Builder setIncludeItems(boolean value) {
    bitField0_ |= 0x1;
    includeItems = value;
    return this;
  }

  public Ratings$StoreRequest$Builder setIncludeCredits(boolean value) {
    bitField0_ |= 0x2;
    includeCredits = value;
    return this;
  }

  public Ratings$StoreRequest$Builder setBuySku(String value) {
    bitField0_ |= 0x4;
    buySku = value;
    return this;
  }

  @Override
  public Ratings$StoreRequest getDefaultInstanceForType() {
    return Ratings$StoreRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$StoreRequest build() {
    // isInitialized always returns true, so there is no required-field check and build gives the
    // same result as buildPartial.
    return buildPartial();
  }

  @Override
  public Ratings$StoreRequest buildPartial() {
    Ratings$StoreRequest result = new Ratings$StoreRequest();
    result.bitField0_ = bitField0_;
    result.includeItems = includeItems;
    result.includeCredits = includeCredits;
    result.buySku = buySku;
    result.userItems_ = userItems_;
    return result;
  }

  @Override
  public Ratings$StoreRequest$Builder clone() {
    return new Ratings$StoreRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$StoreRequest$Builder mergeFrom(Ratings$StoreRequest other) {
    // Bits are only added, never cleared. For example, a builder at 0x1 merged with a message at
    // 0x4 ends at 0x5: it keeps its includeItems and takes the source's buySku.
    bitField0_ |= other.bitField0_;
    if ((other.bitField0_ & 0x1) != 0) {
      includeItems = other.includeItems;
    }
    if ((other.bitField0_ & 0x2) != 0) {
      includeCredits = other.includeCredits;
    }
    if ((other.bitField0_ & 0x4) != 0) {
      buySku = other.buySku;
    }
    if ((other.bitField0_ & 0x100) != 0) {
      userItems_ = other.userItems_;
    }
    return this;
  }

  @Override
  public Ratings$StoreRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The whole message is parsed before the merge starts, so a parse failure throws and leaves
    // this builder unchanged.
    return mergeFrom(Ratings$StoreRequest.PARSER.parsePartialFrom(input, registry));
  }
}
