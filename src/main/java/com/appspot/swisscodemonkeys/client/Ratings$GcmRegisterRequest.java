/*
 * Asks to turn push messages on or off for a device and carries four optional fields in protobuf
 * wire format: the push id, the flag, the device's details and blurbJustSeen. The stream
 * constructor reads fields 1 to 4 tag by tag and records each one in bitField. writeTo and
 * getSerializedSize both walk the same four bits in the same order, so their results must stay in
 * step. newBuilder and newBuilderForType return empty builders, and toBuilder returns one seeded
 * with this message's set fields.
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
 * Turns push messages on or off for this device.
 */
public final class Ratings$GcmRegisterRequest extends GeneratedMessageLite {
  private static final Ratings$GcmRegisterRequest defaultInstance =
      new Ratings$GcmRegisterRequest();
  public static final Parser<Ratings$GcmRegisterRequest> PARSER =
      new GcmRegisterRequestParser();

  public int bitField;
  public String gcmId = "";
  public boolean enableGcm;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();
  public long blurbJustSeen;
  /**
   * Caches getSerializedSize; -1 means not yet computed.
   */
  private int memoizedSize = -1;

  Ratings$GcmRegisterRequest() {}

  Ratings$GcmRegisterRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // A tag is (field number << 3) | wire type. Here 10 is field 1 length-delimited, 16 is
          // field 2 varint, 26 is field 3 length-delimited and 32 is field 4 varint.
          case 10:
            bitField |= 0x1;
            gcmId = input.readString();
            break;
          case 16:
            bitField |= 0x2;
            enableGcm = input.readBool();
            break;
          case 26:
            bitField |= 0x4;
            // If field 3 appears again, the later DeviceInfo replaces the earlier one instead of
            // being merged with it. The registry is passed on for the nested message.
            deviceInfo = input.readMessage(scm.e.DeviceInfo.PARSER, registry);
            break;
          case 32:
            bitField |= 0x8;
            blurbJustSeen = input.readInt64();
            break;
          default:
            // Unknown fields are skipped and not stored, so writing this message back drops them.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$GcmRegisterRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$GcmRegisterRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$GcmRegisterRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasGcmId() {
    // Returns true once field 1 was read or its bit set, even if the id is the empty string.
    return (bitField & 0x1) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeString(1, gcmId);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBool(2, enableGcm);
    }
    if ((bitField & 0x4) != 0) {
      output.writeMessage(3, deviceInfo);
    }
    if ((bitField & 0x8) != 0) {
      output.writeInt64(4, blurbJustSeen);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // For example, an 11-character ASCII id costs 1 tag byte, 1 length byte and 11 data bytes,
      // 13 in all.
      size += CodedOutputStream.computeStringSize(1, gcmId);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBoolSize(2, enableGcm);
    }
    if ((bitField & 0x4) != 0) {
      // Counts the tag, the length varint and DeviceInfo's own serialized size.
      size += CodedOutputStream.computeMessageSize(3, deviceInfo);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeInt64Size(4, blurbJustSeen);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$GcmRegisterRequest$Builder newBuilder() {
    return new Ratings$GcmRegisterRequest$Builder();
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
