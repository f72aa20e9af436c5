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
 * The state after the change.
 */
public final class Ratings$ChangeStateResponse extends GeneratedMessageLite {
  private static final Ratings$ChangeStateResponse defaultInstance = new Ratings$ChangeStateResponse();
  public static final Parser<Ratings$ChangeStateResponse> PARSER = new ChangeStateResponseParser();

  public int bitField;
  public boolean enabledNow = false;
  private int memoizedSize = -1;

  Ratings$ChangeStateResponse() {}

  private Ratings$ChangeStateResponse(CodedInputStream input, ExtensionRegistryLite registry)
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
            enabledNow = input.readBool();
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

  Ratings$ChangeStateResponse(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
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

  public boolean hasEnabledNow() {
    return (bitField & 0x1) != 0;
  }

  public boolean getEnabledNow() {
    return enabledNow;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, enabledNow);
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
      size += CodedOutputStream.computeBoolSize(1, enabledNow);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$ChangeStateResponse$Builder newBuilder() {
    return new Ratings$ChangeStateResponse$Builder();
  }

  public static Ratings$ChangeStateResponse$Builder newBuilder(Ratings$ChangeStateResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$ChangeStateResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$ChangeStateResponse$Builder toBuilder() {
    return newBuilder(this);
  }
}
