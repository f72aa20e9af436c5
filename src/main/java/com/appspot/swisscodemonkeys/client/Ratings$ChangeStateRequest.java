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
 * Follows a user (userId) or favourites a joke (blurbId), or undoes it.
 */
public final class Ratings$ChangeStateRequest extends GeneratedMessageLite {
  private static final Ratings$ChangeStateRequest defaultInstance = new Ratings$ChangeStateRequest();
  public static final Parser<Ratings$ChangeStateRequest> PARSER = new ChangeStateRequestParser();

  public int bitField;
  public long userId = 0L;
  public long blurbId = 0L;
  public boolean state = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$ChangeStateRequest() {}

  private Ratings$ChangeStateRequest(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            bitField |= 0x1;
            userId = input.readInt64();
            break;
          case 16:
            bitField |= 0x2;
            blurbId = input.readInt64();
            break;
          case 24:
            bitField |= 0x4;
            state = input.readBool();
            break;
          case 90:
            bitField |= 0x400;
            deviceInfo = input.readMessage(scm.e.aa.PARSER, registry);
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

  Ratings$ChangeStateRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$ChangeStateRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$ChangeStateRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$ChangeStateRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasUserId() {
    return (bitField & 0x1) != 0;
  }

  public long getUserId() {
    return userId;
  }

  public boolean hasBlurbId() {
    return (bitField & 0x2) != 0;
  }

  public long getBlurbId() {
    return blurbId;
  }

  public boolean hasState() {
    return (bitField & 0x4) != 0;
  }

  public boolean getState() {
    return state;
  }

  public boolean hasDeviceInfo() {
    return (bitField & 0x400) != 0;
  }

  public scm.e.aa getDeviceInfo() {
    return deviceInfo;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt64(2, blurbId);
    }
    if ((bitField & 0x4) != 0) {
      output.writeBool(3, state);
    }
    if ((bitField & 0x400) != 0) {
      output.writeMessage(11, deviceInfo);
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
      size += CodedOutputStream.computeInt64Size(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeInt64Size(2, blurbId);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBoolSize(3, state);
    }
    if ((bitField & 0x400) != 0) {
      size += CodedOutputStream.computeMessageSize(11, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$ChangeStateRequest$Builder newBuilder() {
    return new Ratings$ChangeStateRequest$Builder();
  }

  public static Ratings$ChangeStateRequest$Builder newBuilder(Ratings$ChangeStateRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$ChangeStateRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$ChangeStateRequest$Builder toBuilder() {
    return newBuilder(this);
  }
}
