/*
 * Carries a profile request as a protobuf lite message: a user id and an include-image flag, plus
 * optional nested profile, image and device info messages. The parsing constructor, used by
 * PARSER, fills fields from tagged input and sets a presence bit for each one. writeTo and
 * getSerializedSize emit only the fields whose bit is set. Requests are assembled through
 * Ratings$UserProfileRequest$Builder, which newBuilder and toBuilder return.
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
 * Reads a profile (userId), or writes the own profile or image.
 */
public final class Ratings$UserProfileRequest extends GeneratedMessageLite {
  /**
   * Empty request with no bits set, shared by getDefaultInstance and getDefaultInstanceForType.
   */
  private static final Ratings$UserProfileRequest defaultInstance =
      new Ratings$UserProfileRequest();
  public static final Parser<Ratings$UserProfileRequest> PARSER =
      new UserProfileRequestParser();

  /**
   * Presence bits: 0x1 userId, 0x2 includeImage, 0x4 profile, 0x8 image, 0x10 deviceInfo.
   */
  public int bitField;
  public long userId;
  public boolean includeImage;
  /**
   * Nested fields start as their types' default instances, so they are non-null before parsing or
   * building assigns them.
   */
  public Ratings$UserProfile profile = Ratings$UserProfile.getDefaultInstance();
  public Ratings$Image image = Ratings$Image.getDefaultInstance();
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$UserProfileRequest() {}

  Ratings$UserProfileRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 8 is field 1 as a varint; tag 34 = (4 << 3) | 2 is field 4 as a length-delimited
          // message.
          case 8:
            bitField |= 0x1;
            userId = input.readInt64();
            break;
          case 16:
            bitField |= 0x2;
            includeImage = input.readBool();
            break;
          case 26:
            bitField |= 0x4;
            // readMessage reads a length prefix and parses that many bytes with the nested parser.
            // A repeated tag 26 replaces the earlier profile rather than merging into it.
            profile = input.readMessage(Ratings$UserProfile.PARSER, registry);
            break;
          case 34:
            bitField |= 0x8;
            image = input.readMessage(Ratings$Image.PARSER, registry);
            break;
          case 42:
            bitField |= 0x10;
            deviceInfo = input.readMessage(scm.e.DeviceInfo.PARSER, registry);
            break;
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partial request, so callers can inspect the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$UserProfileRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$UserProfileRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$UserProfileRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasUserId() {
    return (bitField & 0x1) != 0;
  }

  public boolean hasProfile() {
    return (bitField & 0x4) != 0;
  }

  public boolean hasImage() {
    return (bitField & 0x8) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBool(2, includeImage);
    }
    if ((bitField & 0x4) != 0) {
      // Nested messages are written with a length prefix taken from their own serialized size.
      output.writeMessage(3, profile);
    }
    if ((bitField & 0x8) != 0) {
      output.writeMessage(4, image);
    }
    if ((bitField & 0x10) != 0) {
      output.writeMessage(5, deviceInfo);
    }
  }

  @Override
  public int getSerializedSize() {
    // The size is cached after the first call; -1 marks it as not yet computed.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeInt64Size(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBoolSize(2, includeImage);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeMessageSize(3, profile);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeMessageSize(4, image);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeMessageSize(5, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$UserProfileRequest$Builder newBuilder() {
    return new Ratings$UserProfileRequest$Builder();
  }

  @Override
  public Ratings$UserProfileRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$UserProfileRequest$Builder toBuilder() {
    // Copies this request's set fields into a new builder.
    return newBuilder().mergeFrom(this);
  }
}
