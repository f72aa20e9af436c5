/*
 * Builds a Ratings$RecentActivityResponse carrying one optional flag, hasNew, with presence bit
 * 0x1 beside it. buildPartial copies both into a new message, and mergeFrom takes the other
 * message's flag only when its bit is set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$RecentActivityResponse; setting a field sets its presence bit in bitField.
 */
public final class Ratings$RecentActivityResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$RecentActivityResponse,
        Ratings$RecentActivityResponse$Builder> {
  /**
   * Only 0x1 is used; it marks hasNew as set, including when it was set to false.
   */
  public int bitField;
  public boolean hasNew;

  Ratings$RecentActivityResponse$Builder() {}

  public Ratings$RecentActivityResponse$Builder setHasNew(boolean value) {
    bitField |= 0x1;
    hasNew = value;
    return this;
  }

  @Override
  public Ratings$RecentActivityResponse getDefaultInstanceForType() {
    return Ratings$RecentActivityResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$RecentActivityResponse build() {
    // isInitialized always returns true, so build is just buildPartial.
    return buildPartial();
  }

  @Override
  public Ratings$RecentActivityResponse buildPartial() {
    Ratings$RecentActivityResponse result = new Ratings$RecentActivityResponse();
    result.bitField = bitField;
    result.hasNew = hasNew;
    return result;
  }

  @Override
  public Ratings$RecentActivityResponse$Builder clone() {
    // Copies through a built message; the clone is independent since the only field is a
    // primitive.
    return new Ratings$RecentActivityResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$RecentActivityResponse$Builder mergeFrom(Ratings$RecentActivityResponse other) {
    // ORing keeps bits already set here; a message with the bit clear leaves hasNew untouched.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      hasNew = other.hasNew;
    }
    return this;
  }

  @Override
  public Ratings$RecentActivityResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a full message first, then merges it as above.
    return mergeFrom(Ratings$RecentActivityResponse.PARSER.parsePartialFrom(input, registry));
  }
}
