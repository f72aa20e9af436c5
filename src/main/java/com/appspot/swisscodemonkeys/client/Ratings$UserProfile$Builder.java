/*
 * Collects the ten fields of a user profile. Each setter marks its own bit, in declaration order,
 * from 0x1 for the id up to 0x200 for the follower count. buildPartial copies all ten values into
 * a new Ratings$UserProfile whether they are set or not, so only bitField tells present fields
 * apart from defaults. Merging copies only the fields whose bit the source has and never clears a
 * bit.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$UserProfile; setting a field sets its presence bit in bitField.
 */
public final class Ratings$UserProfile$Builder
    extends GeneratedMessageLite.Builder<Ratings$UserProfile, Ratings$UserProfile$Builder> {
  public int bitField;
  /**
   * Written by setUserId, which sets bit 0x1.
   */
  public long id;
  public String nickname = "";
  public String description = "";
  public int age;
  /**
   * Defaults to the first constant of Ratings$UserProfile$Gender; only bit 0x10 shows whether it
   * was actually set.
   */
  public Ratings$UserProfile$Gender gender = Ratings$UserProfile$Gender.values()[0];
  public String photoUrl = "";
  public boolean following;
  public boolean canEdit;
  public int blurbCount;
  public int followerCount;

  Ratings$UserProfile$Builder() {}

  public Ratings$UserProfile$Builder setUserId(long value) {
    bitField |= 0x1;
    id = value;
    return this;
  }

  public Ratings$UserProfile$Builder setNickname(String value) {
    bitField |= 0x2;
    nickname = value;
    return this;
  }

  public Ratings$UserProfile$Builder setDescription(String value) {
    bitField |= 0x4;
    description = value;
    return this;
  }

  public Ratings$UserProfile$Builder setAge(int value) {
    bitField |= 0x8;
    age = value;
    return this;
  }

  public Ratings$UserProfile$Builder setGender(Ratings$UserProfile$Gender value) {
    bitField |= 0x10;
    gender = value;
    return this;
  }

  public Ratings$UserProfile$Builder setPhotoUrl(String value) {
    bitField |= 0x20;
    photoUrl = value;
    return this;
  }

  public Ratings$UserProfile$Builder setFollowing(boolean value) {
    bitField |= 0x40;
    following = value;
    return this;
  }

  public Ratings$UserProfile$Builder setCanEdit(boolean value) {
    bitField |= 0x80;
    canEdit = value;
    return this;
  }

  public Ratings$UserProfile$Builder setBlurbCount(int value) {
    bitField |= 0x100;
    blurbCount = value;
    return this;
  }

  public Ratings$UserProfile$Builder setFollowerCount(int value) {
    bitField |= 0x200;
    followerCount = value;
    return this;
  }

  @Override
  public Ratings$UserProfile getDefaultInstanceForType() {
    return Ratings$UserProfile.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$UserProfile build() {
    // isInitialized always returns true, so no required-field check is made.
    return buildPartial();
  }

  @Override
  public Ratings$UserProfile buildPartial() {
    Ratings$UserProfile result = new Ratings$UserProfile();
    // Unset fields are copied too, with their defaults, and the bits come along unchanged.
    result.bitField = bitField;
    result.id = id;
    result.nickname = nickname;
    result.description = description;
    result.age = age;
    result.gender = gender;
    result.photoUrl = photoUrl;
    result.following = following;
    result.canEdit = canEdit;
    result.blurbCount = blurbCount;
    result.followerCount = followerCount;
    return result;
  }

  @Override
  public Ratings$UserProfile$Builder clone() {
    // Builds a message and merges it into a fresh builder, so the copy has the same bits and
    // values.
    return new Ratings$UserProfile$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$UserProfile$Builder mergeFrom(Ratings$UserProfile other) {
    // For example, a source with bitField 0x202 copies only nickname (0x2) and followerCount
    // (0x200), and the builder's other fields stay as they were.
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      id = other.id;
    }
    if ((other.bitField & 0x2) != 0) {
      nickname = other.nickname;
    }
    if ((other.bitField & 0x4) != 0) {
      description = other.description;
    }
    if ((other.bitField & 0x8) != 0) {
      age = other.age;
    }
    if ((other.bitField & 0x10) != 0) {
      gender = other.gender;
    }
    if ((other.bitField & 0x20) != 0) {
      photoUrl = other.photoUrl;
    }
    if ((other.bitField & 0x40) != 0) {
      following = other.following;
    }
    if ((other.bitField & 0x80) != 0) {
      canEdit = other.canEdit;
    }
    if ((other.bitField & 0x100) != 0) {
      blurbCount = other.blurbCount;
    }
    if ((other.bitField & 0x200) != 0) {
      followerCount = other.followerCount;
    }
    return this;
  }

  @Override
  public Ratings$UserProfile$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The message is parsed whole before merging, so a parse failure throws and leaves this
    // builder unchanged.
    return mergeFrom(Ratings$UserProfile.PARSER.parsePartialFrom(input, registry));
  }
}
