/*
 * Builds a Ratings$GetJokesRequest field by field. Each setter stores its value and ORs that
 * field's presence bit, 1 << (field number − 1), into bitField; for example, setCategory uses 0x2
 * for field 2 and setFeed uses 0x200 for field 10. buildPartial copies every field and the bits
 * unchanged. deviceInfo (field 12, bit 0x800) is a plain public field and counts as present only
 * if that bit is ORed in as well. clone and both mergeFrom overloads route through
 * mergeFrom(message).
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$GetJokesRequest; setting a field sets its presence bit in bitField.
 */
public final class Ratings$GetJokesRequest$Builder
    extends GeneratedMessageLite.Builder<Ratings$GetJokesRequest, Ratings$GetJokesRequest$Builder> {
  /**
   * One presence bit per field; only fields whose bit is set are written or merged.
   */
  public int bitField;
  public String afterJoke = "";
  public String category = "";
  public int max;
  public boolean includeDetails;
  public long blurbId;
  public boolean includeBlurb;
  public boolean favoritesOnly;
  public boolean recentOnly;
  public long userId;
  public int feed;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();

  Ratings$GetJokesRequest$Builder() {}

  public Ratings$GetJokesRequest$Builder setAfterJoke(String value) {
    // Setting a value, even an empty string, marks the field present, so the empty string is sent
    // as tag 10 and length 0.
    bitField |= 0x1;
    afterJoke = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setCategory(String value) {
    bitField |= 0x2;
    category = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setMax(int value) {
    // setMax(20), for example, later serializes as two bytes: tag 24 and value 20. setMax(0) is
    // still sent, because presence comes from the bit.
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

  public Ratings$GetJokesRequest$Builder setFavoritesOnly(boolean value) {
    // favoritesOnly is field 9, so its bit is 0x100 even though it sits ahead of recentOnly (field
    // 7, 0x40) in the source.
    bitField |= 0x100;
    favoritesOnly = value;
    return this;
  }

  public Ratings$GetJokesRequest$Builder setRecentOnly(boolean value) {
    bitField |= 0x40;
    recentOnly = value;
    return this;
  }

  /** The author whose jokes are asked for; 0 is the user. */
  public Ratings$GetJokesRequest$Builder setUserId(long value) {
    bitField |= 0x80;
    userId = value;
    return this;
  }

  /** The category's feed, numbered as the main screen's tabs number them. */
  public Ratings$GetJokesRequest$Builder setFeed(int value) {
    bitField |= 0x200;
    feed = value;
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
    result.favoritesOnly = favoritesOnly;
    result.recentOnly = recentOnly;
    result.userId = userId;
    result.feed = feed;
    result.deviceInfo = deviceInfo;
    return result;
  }

  @Override
  public Ratings$GetJokesRequest$Builder clone() {
    return new Ratings$GetJokesRequest$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$GetJokesRequest$Builder mergeFrom(Ratings$GetJokesRequest other) {
    // OR-ing keeps fields already set here, while every field present in other overwrites ours, so
    // the later merge wins.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      afterJoke = other.afterJoke;
    }
    if ((other.bitField & 0x2) != 0) {
      category = other.category;
    }
    if ((other.bitField & 0x4) != 0) {
      max = other.max;
    }
    if ((other.bitField & 0x8) != 0) {
      includeDetails = other.includeDetails;
    }
    if ((other.bitField & 0x10) != 0) {
      blurbId = other.blurbId;
    }
    if ((other.bitField & 0x20) != 0) {
      includeBlurb = other.includeBlurb;
    }
    if ((other.bitField & 0x100) != 0) {
      favoritesOnly = other.favoritesOnly;
    }
    if ((other.bitField & 0x40) != 0) {
      recentOnly = other.recentOnly;
    }
    if ((other.bitField & 0x80) != 0) {
      userId = other.userId;
    }
    if ((other.bitField & 0x200) != 0) {
      feed = other.feed;
    }
    if ((other.bitField & 0x800) != 0) {
      // DeviceInfo is replaced whole, not merged into, and the reference is shared with other.
      deviceInfo = other.deviceInfo;
    }
    return this;
  }

  @Override
  public Ratings$GetJokesRequest$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parsing completes before merging, so on IOException this builder keeps its state.
    return mergeFrom(Ratings$GetJokesRequest.PARSER.parsePartialFrom(input, registry));
  }
}
