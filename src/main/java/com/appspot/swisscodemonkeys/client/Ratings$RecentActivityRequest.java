/*
 * Carries an optional boolean (field 1) and an optional int32 count (field 2), with presence in
 * bitField bits 0x1 and 0x2, and converts them to and from the wire format. The stream constructor
 * sets a bit for each known tag it reads and skips the others. writeTo and getSerializedSize emit
 * only fields whose bits are set, in field order, and the size is cached once computed. A default
 * instance with nothing set is shared, and builders come from newBuilder or toBuilder.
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
 * Asks whether there is activity newer than count.
 */
public final class Ratings$RecentActivityRequest extends GeneratedMessageLite {
  /**
   * Shared instance with no bits set.
   */
  private static final Ratings$RecentActivityRequest defaultInstance =
      new Ratings$RecentActivityRequest();
  public static final Parser<Ratings$RecentActivityRequest> PARSER =
      new RecentActivityRequestParser();

  public int bitField;
  public boolean checkOnly;
  public int count;
  /**
   * -1 until the first getSerializedSize; 0 is a real size when neither bit is set.
   */
  private int memoizedSize = -1;

  Ratings$RecentActivityRequest() {}

  Ratings$RecentActivityRequest(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Ends when readTag returns 0 at end of input.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 8 is field 1 as a varint; tag 16 below is field 2 as a varint.
          case 8:
            bitField |= 0x1;
            checkOnly = input.readBool();
            break;
          case 16:
            bitField |= 0x2;
            count = input.readInt32();
            break;
          default:
            // Unknown fields are skipped and not kept.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partially filled message travels with the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$RecentActivityRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$RecentActivityRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$RecentActivityRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Presence, not value, decides what is written: checkOnly false with bit 0x1 set still goes
    // out.
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, checkOnly);
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt32(2, count);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // A bool always costs 2 bytes: the tag plus one varint byte.
      size += CodedOutputStream.computeBoolSize(1, checkOnly);
    }
    if ((bitField & 0x2) != 0) {
      // Example: count 5 costs 1 tag byte + 1 = 2; a negative count is sign-extended to 10 varint
      // bytes, 11 in total.
      size += CodedOutputStream.computeInt32Size(2, count);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$RecentActivityRequest$Builder newBuilder() {
    return new Ratings$RecentActivityRequest$Builder();
  }

  @Override
  public Ratings$RecentActivityRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$RecentActivityRequest$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
