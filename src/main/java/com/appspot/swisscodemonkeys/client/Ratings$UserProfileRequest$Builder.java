/*
 * Collects fields for a Ratings$UserProfileRequest and sets each field's presence bit as it goes.
 * buildPartial copies the fields and bitField into a new request; build returns the same result,
 * since no field is required. mergeFrom lets the other request's set fields override the
 * builder's. The stream variant parses a request through PARSER and merges it in the same way.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$UserProfileRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$UserProfileRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$UserProfileRequest,
        Ratings$UserProfileRequest$Builder> {
  /**
   * Same bit layout as the request: 0x1 userId, 0x2 includeImage, 0x4 profile, 0x8 image, 0x10
   * deviceInfo.
   */
  public int bitField;
  public long userId;
  public boolean includeImage;
  public Ratings$UserProfile profile = Ratings$UserProfile.getDefaultInstance();
  public Ratings$Image image = Ratings$Image.getDefaultInstance();
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();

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
    // The nested messages are handed to the result by reference, so the builder and the request
    // point at the same objects.
    result.profile = profile;
    result.image = image;
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$UserProfileRequest$Builder clone() {
    // Copies through a built request, so the clone gets every field value and bit the builder
    // holds.
    return new Ratings$UserProfileRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$UserProfileRequest$Builder mergeFrom(Ratings$UserProfileRequest other) {
    // Bits are OR-ed, so a field set here stays set even when other lacks it; for example, 0x1 |
    // 0x4 gives 0x5.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      userId = other.userId;
    }
    if ((other.bitField & 0x2) != 0) {
      includeImage = other.includeImage;
    }
    // A set nested message replaces the builder's whole message rather than being merged into it.
    if ((other.bitField & 0x4) != 0) {
      profile = other.profile;
    }
    if ((other.bitField & 0x8) != 0) {
      image = other.image;
    }
    if ((other.bitField & 0x10) != 0) {
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$UserProfileRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Ratings$UserProfileRequest.PARSER.parsePartialFrom(input, registry));
  }
}
