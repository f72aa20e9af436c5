/*
 * Collects the two optional fields of a Ratings$RecentActivityRequest, a flag and a count, each
 * with its own presence bit. buildPartial copies bits and values into a fresh message; merging ORs
 * in the other message's bits and copies each field only where that message has it set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$RecentActivityRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$RecentActivityRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$RecentActivityRequest,
        Ratings$RecentActivityRequest$Builder> {
  /**
   * 0x1 marks checkOnly as set, 0x2 marks count.
   */
  public int bitField;
  public boolean checkOnly;
  public int count;

  Ratings$RecentActivityRequest$Builder() {}

  public Ratings$RecentActivityRequest$Builder setCheckOnly(boolean value) {
    bitField |= 0x1;
    checkOnly = value;
    return this;
  }

  /**
   * Any int is accepted; nothing here checks the range.
   */
  public Ratings$RecentActivityRequest$Builder setCount(int value) {
    bitField |= 0x2;
    count = value;
    return this;
  }

  @Override
  public Ratings$RecentActivityRequest getDefaultInstanceForType() {
    return Ratings$RecentActivityRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$RecentActivityRequest build() {
    // Never rejects, since isInitialized always returns true.
    return buildPartial();
  }

  @Override
  public Ratings$RecentActivityRequest buildPartial() {
    Ratings$RecentActivityRequest result = new Ratings$RecentActivityRequest();
    result.bitField = bitField;
    result.checkOnly = checkOnly;
    result.count = count;
    return result;
  }

  @Override
  public Ratings$RecentActivityRequest$Builder clone() {
    // The clone copies bits and values through a built message; both fields are primitives, so the
    // builders are independent afterwards.
    return new Ratings$RecentActivityRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$RecentActivityRequest$Builder mergeFrom(Ratings$RecentActivityRequest other) {
    // Example: this builder at 0x1 merging a message at 0x2 ends at 0x3, with only count
    // overwritten.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      checkOnly = other.checkOnly;
    }
    if ((other.bitField & 0x2) != 0) {
      count = other.count;
    }
    return this;
  }

  @Override
  public Ratings$RecentActivityRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The stream is parsed into a complete message first, then merged by the same rules.
    return mergeFrom(Ratings$RecentActivityRequest.PARSER.parsePartialFrom(input, registry));
  }
}
