/*
 * Holds a user's profile as a protobuf lite message with ten optional fields, each tracked by a
 * presence bit in bitField. The parsing constructor, reached through PARSER, reads tagged fields
 * from a CodedInputStream and sets the bit for each field it stores. writeTo and getSerializedSize
 * then emit only the fields whose bit is set, in field order 1 to 10. newBuilder(prototype) and
 * toBuilder start a builder and merge a profile into it.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A user's profile as the asking user sees it.
 */
public final class Ratings$UserProfile extends GeneratedMessageLite {
  /**
   * Shared empty profile with no bits set; getDefaultInstance and getDefaultInstanceForType both
   * return this same object.
   */
  private static final Ratings$UserProfile defaultInstance =
      new Ratings$UserProfile();
  public static final Parser<Ratings$UserProfile> PARSER =
      new UserProfileParser();

  /**
   * Presence bits: 0x1 id, 0x2 nickname, 0x4 description, 0x8 age, 0x10 gender, 0x20 photoUrl,
   * 0x40 following, 0x80 canEdit, 0x100 blurbCount, 0x200 followerCount; a field is written only
   * when its bit is set.
   */
  public int bitField;
  public long id;
  public String nickname = "";
  public String description = "";
  public int age;
  /**
   * Starts as the first constant, MALE, while bit 0x10 stays clear, so this default is never
   * written out.
   */
  public Ratings$UserProfile$Gender gender = Ratings$UserProfile$Gender.values()[0];
  public String photoUrl = "";
  public boolean following;
  public boolean canEdit;
  public int blurbCount;
  public int followerCount;
  /**
   * -1 means the size has not been computed yet; getSerializedSize stores it on the first call.
   */
  private int memoizedSize = -1;

  Ratings$UserProfile() {}

  Ratings$UserProfile(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at the end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        // Each tag is the field number shifted left by three plus the wire type. For example, 18 =
        // (2 << 3) | 2 is field 2 as a length-delimited string, and 40 = (5 << 3) | 0 is field 5
        // as a varint.
        switch (tag) {
          case 8:
            bitField |= 0x1;
            id = input.readInt64();
            break;
          case 18:
            bitField |= 0x2;
            nickname = input.readString();
            break;
          case 26:
            bitField |= 0x4;
            description = input.readString();
            break;
          case 32:
            bitField |= 0x8;
            age = input.readInt32();
            break;
          case 40:
            Ratings$UserProfile$Gender genderValue =
                Ratings$UserProfile$Gender.valueOf(input.readEnum());
            // A number with no Gender constant leaves gender and bit 0x10 as they were, so that
            // value is dropped rather than stored.
            if (genderValue != null) {
              bitField |= 0x10;
              gender = genderValue;
            }
            break;
          case 50:
            bitField |= 0x20;
            photoUrl = input.readString();
            break;
          case 56:
            bitField |= 0x40;
            following = input.readBool();
            break;
          case 64:
            bitField |= 0x80;
            canEdit = input.readBool();
            break;
          case 72:
            bitField |= 0x100;
            blurbCount = input.readInt32();
            break;
          case 80:
            bitField |= 0x200;
            followerCount = input.readInt32();
            break;
          // Unknown tags are skipped, so input that carries extra fields still parses.
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the profile read so far, so the caller can see the fields that were parsed before
      // the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped in the protocol exception type this constructor declares.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$UserProfile getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$UserProfile getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$UserProfile> getParserForType() {
    return PARSER;
  }

  public long getUserId() {
    return id;
  }

  public boolean hasNickname() {
    return (bitField & 0x2) != 0;
  }

  public String getNickname() {
    return nickname;
  }

  public String getDescription() {
    return description;
  }

  public boolean hasAge() {
    return (bitField & 0x8) != 0;
  }

  public int getAge() {
    return age;
  }

  public boolean hasGender() {
    return (bitField & 0x10) != 0;
  }

  public Ratings$UserProfile$Gender getGender() {
    return gender;
  }

  public boolean hasPhotoUrl() {
    return (bitField & 0x20) != 0;
  }

  public String getPhotoUrl() {
    return photoUrl;
  }

  public boolean getFollowing() {
    return following;
  }

  public boolean getCanEdit() {
    return canEdit;
  }

  public int getBlurbCount() {
    return blurbCount;
  }

  public int getFollowerCount() {
    return followerCount;
  }

  @Override
  public boolean isInitialized() {
    // No field is required, so every profile counts as initialized.
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, id);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, nickname);
    }
    if ((bitField & 0x4) != 0) {
      output.writeString(3, description);
    }
    if ((bitField & 0x8) != 0) {
      output.writeInt32(4, age);
    }
    if ((bitField & 0x10) != 0) {
      // The enum is written as its wire number: 1 for MALE, 2 for FEMALE.
      output.writeEnum(5, gender.getNumber());
    }
    if ((bitField & 0x20) != 0) {
      output.writeString(6, photoUrl);
    }
    if ((bitField & 0x40) != 0) {
      output.writeBool(7, following);
    }
    if ((bitField & 0x80) != 0) {
      output.writeBool(8, canEdit);
    }
    if ((bitField & 0x100) != 0) {
      output.writeInt32(9, blurbCount);
    }
    if ((bitField & 0x200) != 0) {
      output.writeInt32(10, followerCount);
    }
  }

  @Override
  public int getSerializedSize() {
    // Later calls return the size from the first call without recomputing it.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    // Adds up the same fields, under the same bit tests, as writeTo, so the size matches the bytes
    // written.
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeInt64Size(1, id);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, nickname);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeStringSize(3, description);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeInt32Size(4, age);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeEnumSize(5, gender.getNumber());
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeStringSize(6, photoUrl);
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeBoolSize(7, following);
    }
    if ((bitField & 0x80) != 0) {
      size += CodedOutputStream.computeBoolSize(8, canEdit);
    }
    if ((bitField & 0x100) != 0) {
      size += CodedOutputStream.computeInt32Size(9, blurbCount);
    }
    if ((bitField & 0x200) != 0) {
      size += CodedOutputStream.computeInt32Size(10, followerCount);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$UserProfile$Builder newBuilder() {
    return new Ratings$UserProfile$Builder();
  }

  public static Ratings$UserProfile$Builder newBuilder(Ratings$UserProfile prototype) {
    // Copies the prototype's set fields into a fresh builder.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$UserProfile$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$UserProfile$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
