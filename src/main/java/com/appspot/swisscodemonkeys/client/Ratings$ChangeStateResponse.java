/*
 * Holds the state after a change as one optional flag, field 1, and reads and writes it in
 * protobuf wire format. The stream constructor fills the flag and bitField tag by tag. writeTo and
 * getSerializedSize both emit the flag only when bit 0x1 is set, so the two must change together.
 * newBuilder hands out empty builders, and toBuilder returns one seeded with this message's set
 * field.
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
 * The state after the change.
 */
public final class Ratings$ChangeStateResponse extends GeneratedMessageLite {
  private static final Ratings$ChangeStateResponse defaultInstance =
      new Ratings$ChangeStateResponse();
  public static final Parser<Ratings$ChangeStateResponse> PARSER =
      new ChangeStateResponseParser();

  public int bitField;
  public boolean enabledNow;
  /**
   * Caches getSerializedSize; -1 means not yet computed, because a real size is never negative.
   */
  private int memoizedSize = -1;

  Ratings$ChangeStateResponse() {}

  Ratings$ChangeStateResponse(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at the end of input, which ends the loop. Tag 8 is field 1 with wire
      // type 0, that is (1 << 3) | 0.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 8:
            bitField |= 0x1;
            enabledNow = input.readBool();
            break;
          default:
            // Any other tag is skipped and not kept, including field 1 sent with a different wire
            // type.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read so far to the exception before rethrowing it.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped, so callers only ever see InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$ChangeStateResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$ChangeStateResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$ChangeStateResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, enabledNow);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // A set flag costs two bytes: one for tag 8 and one for the value. With the bit clear the
      // size is 0, as for the default instance.
      size += CodedOutputStream.computeBoolSize(1, enabledNow);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$ChangeStateResponse$Builder newBuilder() {
    return new Ratings$ChangeStateResponse$Builder();
  }

  @Override
  public Ratings$ChangeStateResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$ChangeStateResponse$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
