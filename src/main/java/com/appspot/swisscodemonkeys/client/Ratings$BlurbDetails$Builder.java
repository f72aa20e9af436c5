/*
 * Gathers the four fields of a BlurbDetails and builds the message from them: published, urlId,
 * ownedByUser and favorited, with presence bits 0x1, 0x2, 0x4 and 0x8. Setters mark a bit and
 * store the value, and buildPartial copies the mask and the values. mergeFrom overlays only the
 * fields present in another message. Stream input is parsed through the message's PARSER and then
 * merged.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$BlurbDetails; setting a field sets its presence bit in bitField.
 */
public final class Ratings$BlurbDetails$Builder
    extends GeneratedMessageLite.Builder<Ratings$BlurbDetails, Ratings$BlurbDetails$Builder> {
  /**
   * Bits: 0x1 published, 0x2 urlId, 0x4 ownedByUser, 0x8 favorited.
   */
  public int bitField;
  public boolean published;
  public String urlId = "";
  public boolean ownedByUser;
  public boolean favorited;

  Ratings$BlurbDetails$Builder() {}

  /**
   * Setting false still marks the field present, so the built message writes an explicit false.
   */
  public Ratings$BlurbDetails$Builder setPublished(boolean value) {
    bitField |= 0x1;
    published = value;
    return this;
  }

  public Ratings$BlurbDetails$Builder setUrlId(String value) {
    bitField |= 0x2;
    urlId = value;
    return this;
  }

  public Ratings$BlurbDetails$Builder setOwnedByUser(boolean value) {
    bitField |= 0x4;
    ownedByUser = value;
    return this;
  }

  public Ratings$BlurbDetails$Builder setFavorited(boolean value) {
    bitField |= 0x8;
    favorited = value;
    return this;
  }

  @Override
  public Ratings$BlurbDetails getDefaultInstanceForType() {
    return Ratings$BlurbDetails.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$BlurbDetails build() {
    return buildPartial();
  }

  @Override
  public Ratings$BlurbDetails buildPartial() {
    // All four values are copied regardless of bits; the copied mask decides what gets written.
    Ratings$BlurbDetails result = new Ratings$BlurbDetails();
    result.bitField = bitField;
    result.published = published;
    result.urlId = urlId;
    result.ownedByUser = ownedByUser;
    result.favorited = favorited;
    return result;
  }

  @Override
  public Ratings$BlurbDetails$Builder clone() {
    // Round-trips through a built message so the new builder has the same bits and values.
    return new Ratings$BlurbDetails$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$BlurbDetails$Builder mergeFrom(Ratings$BlurbDetails other) {
    // Example: the builder has published true (0x1), and other has bitField 0x8 with favorited
    // true. The result has bitField 0x9, and both values are kept.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      published = other.published;
    }
    if ((other.bitField & 0x2) != 0) {
      urlId = other.urlId;
    }
    if ((other.bitField & 0x4) != 0) {
      ownedByUser = other.ownedByUser;
    }
    if ((other.bitField & 0x8) != 0) {
      favorited = other.favorited;
    }
    return this;
  }

  @Override
  public Ratings$BlurbDetails$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Overlays only the fields the parsed input contains; other fields keep the builder's values.
    return mergeFrom(Ratings$BlurbDetails.PARSER.parsePartialFrom(input, registry));
  }
}
