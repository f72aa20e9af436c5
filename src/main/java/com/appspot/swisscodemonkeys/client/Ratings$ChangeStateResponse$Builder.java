/*
 * Collects the single flag of a state-change reply and turns it into a
 * Ratings$ChangeStateResponse. setEnabledNow stores the flag and marks bit 0x1 in bitField, so the
 * built message writes the flag even when it is false. buildPartial copies the bits and the value
 * straight across. clone and both mergeFrom overloads go through mergeFrom(message), which copies
 * the flag only when the source has its bit set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$ChangeStateResponse; setting a field sets its presence bit in bitField.
 */
public final class Ratings$ChangeStateResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$ChangeStateResponse,
        Ratings$ChangeStateResponse$Builder> {
  public int bitField;
  public boolean enabledNow;

  Ratings$ChangeStateResponse$Builder() {}

  public Ratings$ChangeStateResponse$Builder setEnabledNow(boolean value) {
    // Presence follows the bit, not the value: setEnabledNow(false) still marks the field, and the
    // built message writes it as two bytes.
    bitField |= 0x1;
    enabledNow = value;
    return this;
  }

  @Override
  public Ratings$ChangeStateResponse getDefaultInstanceForType() {
    return Ratings$ChangeStateResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$ChangeStateResponse build() {
    // No field is required, so there is nothing to check and build simply returns buildPartial.
    return buildPartial();
  }

  @Override
  public Ratings$ChangeStateResponse buildPartial() {
    Ratings$ChangeStateResponse result = new Ratings$ChangeStateResponse();
    result.bitField = bitField;
    result.enabledNow = enabledNow;
    return result;
  }

  @Override
  public Ratings$ChangeStateResponse$Builder clone() {
    return new Ratings$ChangeStateResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$ChangeStateResponse$Builder mergeFrom(Ratings$ChangeStateResponse other) {
    // OR-ing keeps any bit already set here; a source with bitField 0 changes nothing.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      enabledNow = other.enabledNow;
    }
    return this;
  }

  @Override
  public Ratings$ChangeStateResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Ratings$ChangeStateResponse.PARSER.parsePartialFrom(input, registry));
  }
}
