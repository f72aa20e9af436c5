/*
 * Holds one optional boolean, hasNew (field 1), with a presence bit, and reads and writes it in
 * the protobuf wire format. The stream constructor loops over tags until end of input, keeps tag 8
 * and skips all others. writeTo and getSerializedSize act only when bit 0x1 is set, and the size
 * is cached after the first computation.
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
 * Whether there is new activity.
 */
public final class Ratings$RecentActivityResponse extends GeneratedMessageLite {
  /**
   * Shared instance with hasNew false and no bit set.
   */
  private static final Ratings$RecentActivityResponse defaultInstance =
      new Ratings$RecentActivityResponse();
  public static final Parser<Ratings$RecentActivityResponse> PARSER =
      new RecentActivityResponseParser();

  public int bitField;
  public boolean hasNew;
  /**
   * -1 means not computed; an empty message has size 0.
   */
  private int memoizedSize = -1;

  Ratings$RecentActivityResponse() {}

  Ratings$RecentActivityResponse(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag yields 0 at end of input, which stops the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 8 is (1 << 3) | 0: field 1 as a varint.
          case 8:
            bitField |= 0x1;
            hasNew = input.readBool();
            break;
          default:
            // Anything else is skipped and not retained.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Keeps the part parsed so far attached to the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are converted to a protocol error with the same message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$RecentActivityResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$RecentActivityResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$RecentActivityResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // An unset flag writes nothing, so readers see it absent rather than false.
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, hasNew);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Always 2 bytes when set: one tag byte and one varint byte for either value.
      size += CodedOutputStream.computeBoolSize(1, hasNew);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$RecentActivityResponse$Builder newBuilder() {
    return new Ratings$RecentActivityResponse$Builder();
  }

  @Override
  public Ratings$RecentActivityResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$RecentActivityResponse$Builder toBuilder() {
    // Starts a builder holding this message's bit and flag.
    return newBuilder().mergeFrom(this);
  }
}
