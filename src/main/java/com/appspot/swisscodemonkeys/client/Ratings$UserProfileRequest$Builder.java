package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$UserProfileRequest; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$UserProfileRequest$Builder extends GeneratedMessageLite.Builder<Ratings$UserProfileRequest, Ratings$UserProfileRequest$Builder> {
  public int bitField;
  public long userId = 0L;
  public boolean includeImage = false;
  public Ratings$UserProfile profile = Ratings$UserProfile.getDefaultInstance();
  public Ratings$Image image = Ratings$Image.getDefaultInstance();
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();

  Ratings$UserProfileRequest$Builder() {}

  public Ratings$UserProfileRequest$Builder setUserId(long value) {
    bitField |= 0x1;
    userId = value;
    return this;
  }

  public Ratings$UserProfileRequest$Builder setIncludeImage(boolean value) {
    bitField |= 0x2;
    includeImage = value;
    return this;
  }

  public Ratings$UserProfileRequest$Builder setProfile(Ratings$UserProfile value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x4;
    profile = value;
    return this;
  }

  public Ratings$UserProfileRequest$Builder setImage(Ratings$Image value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x8;
    image = value;
    return this;
  }

  public Ratings$UserProfileRequest$Builder setDeviceInfo(scm.e.aa value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x10;
    deviceInfo = value;
    return this;
  }

  @Override
  public Ratings$UserProfileRequest getDefaultInstanceForType() {
    return Ratings$UserProfileRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$UserProfileRequest build() {
    return buildPartial();
  }

  @Override
  public Ratings$UserProfileRequest buildPartial() {
    Ratings$UserProfileRequest result = new Ratings$UserProfileRequest();
    result.bitField = bitField;
    result.userId = userId;
    result.includeImage = includeImage;
    result.profile = profile;
    result.image = image;
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$UserProfileRequest$Builder clone() {
    return new Ratings$UserProfileRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$UserProfileRequest$Builder mergeFrom(Ratings$UserProfileRequest other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      userId = other.userId;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      includeImage = other.includeImage;
    }
    if ((other.bitField & 0x4) != 0) {
      bitField |= 0x4;
      profile = other.profile;
    }
    if ((other.bitField & 0x8) != 0) {
      bitField |= 0x8;
      image = other.image;
    }
    if ((other.bitField & 0x10) != 0) {
      bitField |= 0x10;
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$UserProfileRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$UserProfileRequest parsed = null;
    try {
      parsed = Ratings$UserProfileRequest.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$UserProfileRequest) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
