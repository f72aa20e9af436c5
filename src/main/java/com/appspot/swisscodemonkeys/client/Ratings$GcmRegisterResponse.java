/*
 * Carries whether push messages are on now as one optional flag, field 1, in protobuf wire format.
 * The stream constructor sets the flag and bit 0x1 when it meets tag 8. writeTo and
 * getSerializedSize emit the flag only under that bit and must agree byte for byte. newBuilder
 * hands out builders, and toBuilder returns one seeded with the flag if it is set.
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
 * Whether push messages are on now.
 */
public final class Ratings$GcmRegisterResponse extends GeneratedMessageLite {
  private static final Ratings$GcmRegisterResponse defaultInstance =
      new Ratings$GcmRegisterResponse();
  public static final Parser<Ratings$GcmRegisterResponse> PARSER =
      new GcmRegisterResponseParser();

  public int bitField;
  public boolean enabledNow;
  /**
   * Caches getSerializedSize; -1 means not computed yet.
   */
  private int memoizedSize = -1;

  Ratings$GcmRegisterResponse() {}

  Ratings$GcmRegisterResponse(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Reading stops when readTag returns 0 at the end of input. Tag 8 is field 1 as a varint;
      // any nonzero value reads as true.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 8:
            bitField |= 0x1;
            enabledNow = input.readBool();
            break;
          default:
            // Other tags, field 1 in another wire type among them, are skipped and discarded.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The exception carries the partly filled message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other IOException becomes an InvalidProtocolBufferException with the partial message
      // attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$GcmRegisterResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$GcmRegisterResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$GcmRegisterResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      // Nothing is written unless bit 0x1 is set, so the default instance serializes to zero
      // bytes.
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
      // A set flag takes two bytes, the tag and the value.
      size += CodedOutputStream.computeBoolSize(1, enabledNow);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$GcmRegisterResponse$Builder newBuilder() {
    return new Ratings$GcmRegisterResponse$Builder();
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
