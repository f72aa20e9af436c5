package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$GetJokesRequest; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$GetJokesRequest$Builder extends GeneratedMessageLite.Builder<Ratings$GetJokesRequest, Ratings$GetJokesRequest$Builder> {
  public int bitField;
  public String afterJoke = "";
  public String category = "";
  public int max = 0;
  public boolean includeDetails = false;
  public long blurbId = 0L;
  public boolean includeBlurb = false;
  public boolean recentOnly = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();

  Ratings$GetJokesRequest$Builder() {}

  public Ratings$GetJokesRequest$Builder setAfterJoke(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    afterJoke = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setCategory(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x2;
    category = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setMax(int value) {
    bitField |= 0x4;
    max = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setIncludeDetails(boolean value) {
    bitField |= 0x8;
    includeDetails = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setBlurbId(long value) {
    bitField |= 0x10;
    blurbId = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setIncludeBlurb(boolean value) {
    bitField |= 0x20;
    includeBlurb = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setRecentOnly(boolean value) {
    bitField |= 0x40;
    recentOnly = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setDeviceInfo(scm.e.aa value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x800;
    deviceInfo = value;
    return this;
  }

  @Override
  public Ratings$GetJokesRequest getDefaultInstanceForType() {
    return Ratings$GetJokesRequest.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$GetJokesRequest build() {
    return buildPartial();
  }

  @Override
  public Ratings$GetJokesRequest buildPartial() {
    Ratings$GetJokesRequest result = new Ratings$GetJokesRequest();
    result.bitField = bitField;
    result.afterJoke = afterJoke;
    result.category = category;
    result.max = max;
    result.includeDetails = includeDetails;
    result.blurbId = blurbId;
    result.includeBlurb = includeBlurb;
    result.recentOnly = recentOnly;
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$GetJokesRequest$Builder clone() {
    return new Ratings$GetJokesRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$GetJokesRequest$Builder mergeFrom(Ratings$GetJokesRequest other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      afterJoke = other.afterJoke;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      category = other.category;
    }
    if ((other.bitField & 0x4) != 0) {
      bitField |= 0x4;
      max = other.max;
    }
    if ((other.bitField & 0x8) != 0) {
      bitField |= 0x8;
      includeDetails = other.includeDetails;
    }
    if ((other.bitField & 0x10) != 0) {
      bitField |= 0x10;
      blurbId = other.blurbId;
    }
    if ((other.bitField & 0x20) != 0) {
      bitField |= 0x20;
      includeBlurb = other.includeBlurb;
    }
    if ((other.bitField & 0x40) != 0) {
      bitField |= 0x40;
      recentOnly = other.recentOnly;
    }
    if ((other.bitField & 0x800) != 0) {
      bitField |= 0x800;
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$GetJokesRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$GetJokesRequest parsed = null;
    try {
      parsed = Ratings$GetJokesRequest.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$GetJokesRequest) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
