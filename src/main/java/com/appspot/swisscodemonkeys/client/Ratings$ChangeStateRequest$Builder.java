package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$ChangeStateRequest; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$ChangeStateRequest$Builder extends GeneratedMessageLite.Builder<Ratings$ChangeStateRequest, Ratings$ChangeStateRequest$Builder> {
  public int bitField;
  public long userId = 0L;
  public long blurbId = 0L;
  public boolean state = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();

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

  public Ratings$ChangeStateRequest$Builder setState(boolean value) {
    bitField |= 0x4;
    state = value;
    return this;
  }

  public Ratings$ChangeStateRequest$Builder setDeviceInfo(scm.e.aa value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x400;
    deviceInfo = value;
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
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$ChangeStateRequest$Builder clone() {
    return new Ratings$ChangeStateRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$ChangeStateRequest$Builder mergeFrom(Ratings$ChangeStateRequest other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      userId = other.userId;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      blurbId = other.blurbId;
    }
    if ((other.bitField & 0x4) != 0) {
      bitField |= 0x4;
      state = other.state;
    }
    if ((other.bitField & 0x400) != 0) {
      bitField |= 0x400;
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$ChangeStateRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$ChangeStateRequest parsed = null;
    try {
      parsed = Ratings$ChangeStateRequest.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$ChangeStateRequest) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
