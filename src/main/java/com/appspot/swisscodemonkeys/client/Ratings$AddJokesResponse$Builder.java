/*
 * Holds the builder's working state for an AddJokesResponse, which has a single Blurb field.
 * setBlurb stores the value and marks bit 0x1. buildPartial copies the mask and the value into a
 * new message. Both mergeFrom overloads fold in another message's present field, and stream input
 * is parsed through the message's PARSER before that merge.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$AddJokesResponse; setting a field sets its presence bit in bitField.
 */
public final class Ratings$AddJokesResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$AddJokesResponse,
        Ratings$AddJokesResponse$Builder> {
  /**
   * Presence mask; bit 0x1 means blurb was set. Only a set bit makes mergeFrom copy the field and
   * makes the built message write it.
   */
  public int bitField;
  public Ratings$Blurb blurb = Ratings$Blurb.getDefaultInstance();

  Ratings$AddJokesResponse$Builder() {}

  public Ratings$AddJokesResponse$Builder setBlurb(Ratings$Blurb value) {
    bitField |= 0x1;
    blurb = value;
    return this;
  }

  @Override
  public Ratings$AddJokesResponse getDefaultInstanceForType() {
    return Ratings$AddJokesResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$AddJokesResponse build() {
    return buildPartial();
  }

  @Override
  public Ratings$AddJokesResponse buildPartial() {
    Ratings$AddJokesResponse result = new Ratings$AddJokesResponse();
    result.bitField = bitField;
    // The Blurb reference is shared between builder and result, not copied.
    result.blurb = blurb;
    return result;
  }

  @Override
  public Ratings$AddJokesResponse$Builder clone() {
    // Round-trips through a built message so the new builder gets the same bits and value; the
    // Blurb object itself stays shared.
    return new Ratings$AddJokesResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$AddJokesResponse$Builder mergeFrom(Ratings$AddJokesResponse other) {
    // Bits are ORed, so a field present on either side stays present; blurb is replaced only when
    // other has bit 0x1.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      blurb = other.blurb;
    }
    return this;
  }

  @Override
  public Ratings$AddJokesResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Ratings$AddJokesResponse.PARSER.parsePartialFrom(input, registry));
  }
}
