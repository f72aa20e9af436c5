package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns push messages on or off for this device.
 */
public final class Ratings$GcmRegisterRequest extends GeneratedMessageLite {
  private static final Ratings$GcmRegisterRequest defaultInstance = new Ratings$GcmRegisterRequest();
  public static final Parser<Ratings$GcmRegisterRequest> PARSER = new GcmRegisterRequestParser();

  public int bitField;
  public String gcmId = "";
  public boolean enableGcm = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();
  public long blurbJustSeen = 0L;
  private int memoizedSize = -1;

  Ratings$GcmRegisterRequest() {}

  private Ratings$GcmRegisterRequest(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            bitField |= 0x1;
            gcmId = input.readBytes().toStringUtf8();
            break;
          case 16:
            bitField |= 0x2;
            enableGcm = input.readBool();
            break;
          case 26:
            bitField |= 0x4;
            deviceInfo = input.readMessage(scm.e.aa.PARSER, registry);
            break;
          case 32:
            bitField |= 0x8;
            blurbJustSeen = input.readInt64();
            break;
          default:
            done = !input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  Ratings$GcmRegisterRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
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
    return (bitField & 0x1) != 0;
  }

  public String getGcmId() {
    return gcmId;
  }

  public boolean hasEnableGcm() {
    return (bitField & 0x2) != 0;
  }

  public boolean getEnableGcm() {
    return enableGcm;
  }

  public boolean hasDeviceInfo() {
    return (bitField & 0x4) != 0;
  }

  public scm.e.aa getDeviceInfo() {
    return deviceInfo;
  }

  public boolean hasBlurbJustSeen() {
    return (bitField & 0x8) != 0;
  }

  public long getBlurbJustSeen() {
    return blurbJustSeen;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, ByteString.copyFromUtf8(getGcmId()));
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
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getGcmId()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBoolSize(2, enableGcm);
    }
    if ((bitField & 0x4) != 0) {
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

  public static Ratings$GcmRegisterRequest$Builder newBuilder(Ratings$GcmRegisterRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GcmRegisterRequest$Builder toBuilder() {
    return newBuilder(this);
  }
}
