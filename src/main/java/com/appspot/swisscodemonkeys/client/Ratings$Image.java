/*
 * Holds one optional bytes value (field 1) plus a presence bit and converts it to and from the
 * protobuf wire format. The stream constructor reads tags until end of input, keeps field 1 and
 * skips the rest. writeTo and getSerializedSize emit field 1 only when its bit is set, and the
 * size is cached after the first computation. Builders come from newBuilder, or from toBuilder,
 * which copies this message's state.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A profile image.
 */
public final class Ratings$Image extends GeneratedMessageLite {
  /**
   * Shared instance with no bit set, returned by both default-instance getters.
   */
  private static final Ratings$Image defaultInstance =
      new Ratings$Image();
  public static final Parser<Ratings$Image> PARSER =
      new ImageParser();

  public int bitField;
  public ByteString data = ByteString.EMPTY;
  /**
   * -1 means not yet computed; 0 is a real size for a message with nothing set, so it cannot serve
   * as the marker.
   */
  private int memoizedSize = -1;

  Ratings$Image() {}

  /**
   * The byte argument is never read.
   */
  Ratings$Image(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
          case 10:
            bitField |= 0x1;
            data = input.readBytes();
            break;
          default:
            // Unknown fields are skipped and not kept, so they are lost on re-serialization.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches what was parsed so far, so the caller can inspect the partial message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped as a protocol error with the same message and the partial
      // message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$Image getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$Image getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$Image> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, data);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Example: 3 bytes of data cost 1 tag byte + 1 length byte + 3 = 5.
      size += CodedOutputStream.computeBytesSize(1, data);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$Image$Builder newBuilder() {
    return new Ratings$Image$Builder();
  }

  @Override
  public Ratings$Image$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$Image$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
