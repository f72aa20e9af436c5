/*
 * Collects the fields of an add-jokes request and copies them into a new message on build. Each
 * field that is present is marked by one bit in bitField, and mergeFrom and the message's writeTo
 * both read those bits.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$AddJokesRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$AddJokesRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$AddJokesRequest, Ratings$AddJokesRequest$Builder> {
  /**
   * The bits are 0x1 joke, 0x2 user, 0x4 source, 0x8 confirmed and 0x10 deviceInfo; a field
   * without its bit is left out of the encoding.
   */
  public int bitField;
  public String joke = "";
  public String user = "";
  public String source = "";
  public boolean confirmed;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();

  Ratings$AddJokesRequest$Builder() {}

  public Ratings$AddJokesRequest$Builder setConfirmed(boolean value) {
    bitField |= 0x8;
    confirmed = value;
    return this;
  }

  @Override
  public Ratings$AddJokesRequest getDefaultInstanceForType() {
    return Ratings$AddJokesRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$AddJokesRequest build() {
    // Builds without any further check, because isInitialized here always returns true.
    return buildPartial();
  }

  @Override
  public Ratings$AddJokesRequest buildPartial() {
    Ratings$AddJokesRequest result = new Ratings$AddJokesRequest();
    result.bitField = bitField;
    result.joke = joke;
    result.user = user;
    result.source = source;
    result.confirmed = confirmed;
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$AddJokesRequest$Builder clone() {
    // Copies through a built message, so only the fields whose bits are set carry over to the
    // clone.
    return new Ratings$AddJokesRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$AddJokesRequest$Builder mergeFrom(Ratings$AddJokesRequest other) {
    // Only fields present in other overwrite this builder's values; an other with bitField 0x5
    // copies joke and source and leaves user as it was.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      joke = other.joke;
    }
    if ((other.bitField & 0x2) != 0) {
      user = other.user;
    }
    if ((other.bitField & 0x4) != 0) {
      source = other.source;
    }
    if ((other.bitField & 0x8) != 0) {
      confirmed = other.confirmed;
    }
    if ((other.bitField & 0x10) != 0) {
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$AddJokesRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a whole message from the stream, then merges it in the same way as above.
    return mergeFrom(Ratings$AddJokesRequest.PARSER.parsePartialFrom(input, registry));
  }
}
