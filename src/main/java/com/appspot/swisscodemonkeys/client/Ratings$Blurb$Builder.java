/*
 * Collects the eleven fields of a Blurb and produces a Blurb from them; each field has a presence
 * bit from 0x1 up to 0x400. Setters OR in the field's bit and store the value, and buildPartial
 * copies bits and values as they stand. mergeFrom copies only the fields present in the other
 * message, so absent fields keep what the builder already holds. Stream input is parsed into a
 * Blurb through PARSER before it is merged.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$Blurb; setting a field sets its presence bit in bitField.
 */
public final class Ratings$Blurb$Builder
    extends GeneratedMessageLite.Builder<Ratings$Blurb, Ratings$Blurb$Builder> {
  /**
   * Bits: 0x1 id, 0x2 text, 0x4 userId, 0x8 authorNickname, 0x10 category, 0x20 link, 0x40 type,
   * 0x80 pageId, 0x100 note, 0x200 votes, 0x400 stars.
   */
  public int bitField;
  public long id;
  public String text = "";
  public long userId;
  public String authorNickname = "";
  public String category = "";
  public String link = "";
  public int type;
  public int pageId;
  public String note = "";
  public int votes;
  public int stars;

  Ratings$Blurb$Builder() {}

  public Ratings$Blurb$Builder setId(long value) {
    bitField |= 0x1;
    id = value;
    return this;
  }

  public Ratings$Blurb$Builder setText(String value) {
    bitField |= 0x2;
    text = value;
    return this;
  }

  public Ratings$Blurb$Builder setUserId(long value) {
    bitField |= 0x4;
    userId = value;
    return this;
  }

  public Ratings$Blurb$Builder setAuthorNickname(String value) {
    bitField |= 0x8;
    authorNickname = value;
    return this;
  }

  public Ratings$Blurb$Builder setCategory(String value) {
    bitField |= 0x10;
    category = value;
    return this;
  }

  public Ratings$Blurb$Builder setLink(String value) {
    bitField |= 0x20;
    link = value;
    return this;
  }

  public Ratings$Blurb$Builder setType(int value) {
    bitField |= 0x40;
    type = value;
    return this;
  }

  public Ratings$Blurb$Builder setPageId(int value) {
    bitField |= 0x80;
    pageId = value;
    return this;
  }

  public Ratings$Blurb$Builder setNote(String value) {
    bitField |= 0x100;
    note = value;
    return this;
  }

  /** The number of votes and their total stars. */
  public Ratings$Blurb$Builder setVotes(int count, int totalStars) {
    // 0x600 is 0x200 | 0x400, so both votes and stars become present together. For example,
    // setVotes(4, 17) makes the built Blurb write fields 10 and 11, and it would do so even if
    // either value were 0.
    bitField |= 0x600;
    votes = count;
    stars = totalStars;
    return this;
  }

  @Override
  public Ratings$Blurb getDefaultInstanceForType() {
    return Ratings$Blurb.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$Blurb build() {
    return buildPartial();
  }

  @Override
  public Ratings$Blurb buildPartial() {
    // Every field value is copied whether or not its bit is set; the bits alone decide what the
    // result later writes.
    Ratings$Blurb result = new Ratings$Blurb();
    result.bitField = bitField;
    result.id = id;
    result.text = text;
    result.userId = userId;
    result.authorNickname = authorNickname;
    result.category = category;
    result.link = link;
    result.type = type;
    result.pageId = pageId;
    result.note = note;
    result.votes = votes;
    result.stars = stars;
    return result;
  }

  @Override
  public Ratings$Blurb$Builder clone() {
    // Round-trips through a built Blurb so the copy carries the same mask and values.
    return new Ratings$Blurb$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$Blurb$Builder mergeFrom(Ratings$Blurb other) {
    // Example: the builder holds text "a" (0x2) and other has only note (0x100). Afterwards
    // bitField is 0x102, text is still "a" and note comes from other.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      id = other.id;
    }
    if ((other.bitField & 0x2) != 0) {
      text = other.text;
    }
    if ((other.bitField & 0x4) != 0) {
      userId = other.userId;
    }
    if ((other.bitField & 0x8) != 0) {
      authorNickname = other.authorNickname;
    }
    if ((other.bitField & 0x10) != 0) {
      category = other.category;
    }
    if ((other.bitField & 0x20) != 0) {
      link = other.link;
    }
    if ((other.bitField & 0x40) != 0) {
      type = other.type;
    }
    if ((other.bitField & 0x80) != 0) {
      pageId = other.pageId;
    }
    if ((other.bitField & 0x100) != 0) {
      note = other.note;
    }
    if ((other.bitField & 0x200) != 0) {
      votes = other.votes;
    }
    if ((other.bitField & 0x400) != 0) {
      stars = other.stars;
    }
    return this;
  }

  @Override
  public Ratings$Blurb$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a whole Blurb first and then overlays its present fields, so fields missing from the
    // input are left as they were.
    return mergeFrom(Ratings$Blurb.PARSER.parsePartialFrom(input, registry));
  }
}
