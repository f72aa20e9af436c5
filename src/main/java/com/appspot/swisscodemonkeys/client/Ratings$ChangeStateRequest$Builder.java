/*
 * Assembles a ChangeStateRequest from userId, blurbId and state, whose setters mark presence bits
 * 0x1, 0x2 and 0x4. deviceInfo starts at the DeviceInfo default instance and reaches the builder
 * only through mergeFrom, under bit 0x400. buildPartial copies the mask and all four fields.
 * mergeFrom overlays the fields present in another request, and stream input is parsed through
 * PARSER before merging.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$ChangeStateRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$ChangeStateRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$ChangeStateRequest,
        Ratings$ChangeStateRequest$Builder> {
  /**
   * Bits: 0x1 userId, 0x2 blurbId, 0x4 state, 0x400 deviceInfo.
   */
  public int bitField;
  public long userId;
  public long blurbId;
  public boolean state;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();

  Ratings$ChangeStateRequest$Builder() {}

  public Ratings$ChangeStateRequest$Builder setUserId(long value) {
    bitField |= 0x1;
    userId = value;
    return this;
  }

  public Ratings$ChangeStateRequest$Builder setBlurbId(long value) {
    bitField |= 0x2;
    blurbId = value;
    return this;
  }

  /**
   * Setting false still marks the field present, so the built request sends an explicit false.
   */
  public Ratings$ChangeStateRequest$Builder setState(boolean value) {
    bitField |= 0x4;
    state = value;
    return this;
  }

  @Override
  public Ratings$ChangeStateRequest getDefaultInstanceForType() {
    return Ratings$ChangeStateRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$ChangeStateRequest build() {
    return buildPartial();
  }

  @Override
  public Ratings$ChangeStateRequest buildPartial() {
    Ratings$ChangeStateRequest result = new Ratings$ChangeStateRequest();
    result.bitField = bitField;
    result.userId = userId;
    result.blurbId = blurbId;
    result.state = state;
    // The DeviceInfo reference is shared with the builder, not copied.
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$ChangeStateRequest$Builder clone() {
    // Round-trips through a built request so the copy keeps the same bits and values.
    return new Ratings$ChangeStateRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$ChangeStateRequest$Builder mergeFrom(Ratings$ChangeStateRequest other) {
    // Example: a builder with userId 7 (0x1), merged with other holding blurbId 9 and state true
    // (0x6), ends with bitField 0x7 and all three values.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      userId = other.userId;
    }
    if ((other.bitField & 0x2) != 0) {
      blurbId = other.blurbId;
    }
    if ((other.bitField & 0x4) != 0) {
      state = other.state;
    }
    // deviceInfo is checked against bit 0x400, the same bit the request's parser and writer use
    // for field 11.
    if ((other.bitField & 0x400) != 0) {
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$ChangeStateRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Ratings$ChangeStateRequest.PARSER.parsePartialFrom(input, registry));
  }
}
