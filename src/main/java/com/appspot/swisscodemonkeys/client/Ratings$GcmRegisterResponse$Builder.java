/*
 * Builds a Ratings$GcmRegisterResponse that says whether push messages are on. setEnabledNow marks
 * bit 0x1, so the flag is written even when false. buildPartial copies bitField and the flag
 * across. clone and both mergeFrom overloads feed through mergeFrom(message), which takes the flag
 * only when the source has its bit set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$GcmRegisterResponse; setting a field sets its presence bit in bitField.
 */
public final class Ratings$GcmRegisterResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$GcmRegisterResponse,
        Ratings$GcmRegisterResponse$Builder> {
  public int bitField;
  public boolean enabledNow;

  Ratings$GcmRegisterResponse$Builder() {}

  public Ratings$GcmRegisterResponse$Builder setEnabledNow(boolean value) {
    // Presence follows the bit: after setEnabledNow(false) the built message still writes field 1,
    // as tag 8 followed by a zero byte.
    bitField |= 0x1;
    enabledNow = value;
    return this;
  }

  @Override
  public Ratings$GcmRegisterResponse getDefaultInstanceForType() {
    return Ratings$GcmRegisterResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$GcmRegisterResponse build() {
    // There are no required fields to verify, so build is just buildPartial.
    return buildPartial();
  }

  @Override
  public Ratings$GcmRegisterResponse buildPartial() {
    Ratings$GcmRegisterResponse result = new Ratings$GcmRegisterResponse();
    result.bitField = bitField;
    result.enabledNow = enabledNow;
    return result;
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder clone() {
    // Copies by building the current state and merging it into a fresh builder; fields whose bit
    // is clear stay at their defaults.
    return new Ratings$GcmRegisterResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder mergeFrom(Ratings$GcmRegisterResponse other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      enabledNow = other.enabledNow;
    }
    return this;
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The stream is parsed in full before merging, so a parse error leaves the builder untouched.
    return mergeFrom(Ratings$GcmRegisterResponse.PARSER.parsePartialFrom(input, registry));
  }
}
