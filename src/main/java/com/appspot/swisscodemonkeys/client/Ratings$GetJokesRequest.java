/*
 * Carries a joke-list request in protobuf wire format: eleven optional fields, numbered 1 to 10
 * and 12, each with its own bit in bitField. The stream constructor fills fields and bits tag by
 * tag, in whatever order the bytes arrive. writeTo emits the set fields in a fixed order, and
 * getSerializedSize adds up their sizes in that same order and caches the total. The has methods
 * read single bits. newBuilder, newBuilderForType and toBuilder hand out builders; toBuilder's
 * builder is seeded with this message's set fields.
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
 * Asks for a page of jokes (of a category or an author, after a joke id, at most max; or the
 * recent ones), or for one joke by id with its details. A category's jokes come in the order of
 * the feed, when one is given (as the main screen's tabs number them), else oldest first.
 */
public final class Ratings$GetJokesRequest extends GeneratedMessageLite {
  private static final Ratings$GetJokesRequest defaultInstance =
      new Ratings$GetJokesRequest();
  public static final Parser<Ratings$GetJokesRequest> PARSER =
      new GetJokesRequestParser();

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
  /**
   * Caches getSerializedSize; -1 means not yet computed.
   */
  private int memoizedSize = -1;

  Ratings$GetJokesRequest() {}

  Ratings$GetJokesRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        // A tag is (field number << 3) | wire type. 10 and 18 are the strings of fields 1 and 2,
        // 24 through 64 are varints of fields 3 through 8, 72 and 80 are fields 9 and 10, and 98
        // is field 12 length-delimited, since 12 << 3 | 2 = 98.
        switch (tag) {
          case 10:
            bitField |= 0x1;
            afterJoke = input.readString();
            break;
          case 18:
            bitField |= 0x2;
            category = input.readString();
            break;
          case 24:
            bitField |= 0x4;
            max = input.readInt32();
            break;
          case 32:
            bitField |= 0x8;
            includeDetails = input.readBool();
            break;
          case 40:
            bitField |= 0x10;
            blurbId = input.readInt64();
            break;
          case 48:
            bitField |= 0x20;
            includeBlurb = input.readBool();
            break;
          // Case order does not matter, because the switch matches on the tag value alone.
          case 72:
            bitField |= 0x100;
            favoritesOnly = input.readBool();
            break;
          case 56:
            bitField |= 0x40;
            recentOnly = input.readBool();
            break;
          case 64:
            bitField |= 0x80;
            userId = input.readInt64();
            break;
          case 80:
            bitField |= 0x200;
            feed = input.readInt32();
            break;
          case 98:
            bitField |= 0x800;
            // A second field 12 replaces the first DeviceInfo instead of merging into it.
            deviceInfo = input.readMessage(scm.e.DeviceInfo.PARSER, registry);
            break;
          default:
            // Unknown tags, and known fields in an unexpected wire type, are skipped and dropped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps other I/O failures into the single exception type, again with the partial message
      // attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$GetJokesRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$GetJokesRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$GetJokesRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasAfterJoke() {
    // Presence is the bit, not the value: this is true after setAfterJoke("") and false on the
    // default instance, though afterJoke is "" in both.
    return (bitField & 0x1) != 0;
  }

  public boolean hasCategory() {
    return (bitField & 0x2) != 0;
  }

  public boolean hasIncludeDetails() {
    // Lets a reader tell an explicit false apart from a field that was never sent.
    return (bitField & 0x8) != 0;
  }

  public boolean hasUserId() {
    // Separates an explicit userId of 0 from a request that sent no userId.
    return (bitField & 0x80) != 0;
  }

  public boolean hasFeed() {
    return (bitField & 0x200) != 0;
  }

  public boolean hasBlurbId() {
    return (bitField & 0x10) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      // Writes tag 10, then the length as a varint, then the string's UTF-8 bytes.
      output.writeString(1, afterJoke);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, category);
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, max);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBool(4, includeDetails);
    }
    if ((bitField & 0x10) != 0) {
      output.writeInt64(5, blurbId);
    }
    if ((bitField & 0x20) != 0) {
      output.writeBool(6, includeBlurb);
    }
    if ((bitField & 0x100) != 0) {
      // Field 9 is written before fields 7 and 8. The reading constructor accepts fields in any
      // order, so the output still parses.
      output.writeBool(9, favoritesOnly);
    }
    if ((bitField & 0x40) != 0) {
      output.writeBool(7, recentOnly);
    }
    if ((bitField & 0x80) != 0) {
      output.writeInt64(8, userId);
    }
    if ((bitField & 0x200) != 0) {
      output.writeInt32(10, feed);
    }
    if ((bitField & 0x800) != 0) {
      output.writeMessage(12, deviceInfo);
    }
  }

  @Override
  public int getSerializedSize() {
    // Returns the cached total on later calls.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeStringSize(1, afterJoke);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, category);
    }
    if ((bitField & 0x4) != 0) {
      // A max of 20 costs 2 bytes, tag 24 and one value byte; a negative max costs 11, because a
      // negative int32 takes ten varint bytes.
      size += CodedOutputStream.computeInt32Size(3, max);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBoolSize(4, includeDetails);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeInt64Size(5, blurbId);
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeBoolSize(6, includeBlurb);
    }
    if ((bitField & 0x100) != 0) {
      // Each term must match what writeTo emits for the same bit, or the size sent ahead of this
      // message will be wrong.
      size += CodedOutputStream.computeBoolSize(9, favoritesOnly);
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeBoolSize(7, recentOnly);
    }
    if ((bitField & 0x80) != 0) {
      size += CodedOutputStream.computeInt64Size(8, userId);
    }
    if ((bitField & 0x200) != 0) {
      size += CodedOutputStream.computeInt32Size(10, feed);
    }
    if ((bitField & 0x800) != 0) {
      // Counts tag 98 (one byte), the length varint and DeviceInfo's own size.
      size += CodedOutputStream.computeMessageSize(12, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$GetJokesRequest$Builder newBuilder() {
    return new Ratings$GetJokesRequest$Builder();
  }

  @Override
  public Ratings$GetJokesRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GetJokesRequest$Builder toBuilder() {
    // Returns a builder holding this message's set fields and bits, ready to change and rebuild.
    return newBuilder().mergeFrom(this);
  }
}
