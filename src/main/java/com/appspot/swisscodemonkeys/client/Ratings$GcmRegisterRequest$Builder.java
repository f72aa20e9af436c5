/*
 * Gathers a push-registration request and builds a Ratings$GcmRegisterRequest from it. The two
 * setters mark bits 0x2 and 0x8. gcmId (bit 0x1) and deviceInfo (bit 0x4) are plain public fields;
 * buildPartial copies bitField as it is, so one of them counts as present in the built message
 * only if its bit is also ORed into bitField. clone and both mergeFrom overloads go through
 * mergeFrom(message), which copies each field whose bit the source has set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$GcmRegisterRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$GcmRegisterRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$GcmRegisterRequest,
        Ratings$GcmRegisterRequest$Builder> {
  public int bitField;
  public String gcmId = "";
  public boolean enableGcm;
  /**
   * Starts as the shared default DeviceInfo, and buildPartial hands the same reference to the
   * message.
   */
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();
  public long blurbJustSeen;

  Ratings$GcmRegisterRequest$Builder() {}

  public Ratings$GcmRegisterRequest$Builder setEnableGcm(boolean value) {
    bitField |= 0x2;
    enableGcm = value;
    return this;
  }

  public Ratings$GcmRegisterRequest$Builder setBlurbJustSeen(long value) {
    // Bit 0x8 belongs to field 4: each bit here is 1 shifted left by the field number minus one.
    bitField |= 0x8;
    blurbJustSeen = value;
    return this;
  }

  @Override
  public Ratings$GcmRegisterRequest getDefaultInstanceForType() {
    return Ratings$GcmRegisterRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$GcmRegisterRequest build() {
    return buildPartial();
  }

  @Override
  public Ratings$GcmRegisterRequest buildPartial() {
    Ratings$GcmRegisterRequest result = new Ratings$GcmRegisterRequest();
    result.bitField = bitField;
    result.gcmId = gcmId;
    result.enableGcm = enableGcm;
    result.deviceInfo = deviceInfo;
    result.blurbJustSeen = blurbJustSeen;
    return result;
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder clone() {
    return new Ratings$GcmRegisterRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder mergeFrom(Ratings$GcmRegisterRequest other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      gcmId = other.gcmId;
    }
    if ((other.bitField & 0x2) != 0) {
      enableGcm = other.enableGcm;
    }
    if ((other.bitField & 0x4) != 0) {
      // The nested message is taken whole. It replaces any DeviceInfo already held instead of
      // merging into it.
      deviceInfo = other.deviceInfo;
    }
    if ((other.bitField & 0x8) != 0) {
      blurbJustSeen = other.blurbJustSeen;
    }
    return this;
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parsing finishes before anything is merged, so a parse error leaves this builder unchanged.
    return mergeFrom(Ratings$GcmRegisterRequest.PARSER.parsePartialFrom(input, registry));
  }
}
