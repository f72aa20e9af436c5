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
 * Whether push messages are on now.
 */
public final class Ratings$GcmRegisterResponse extends GeneratedMessageLite {
  private static final Ratings$GcmRegisterResponse defaultInstance = new Ratings$GcmRegisterResponse();
  public static final Parser<Ratings$GcmRegisterResponse> PARSER = new GcmRegisterResponseParser();

  public int bitField;
  public boolean enabledNow = false;
  private int memoizedSize = -1;

  Ratings$GcmRegisterResponse() {}

  private Ratings$GcmRegisterResponse(CodedInputStream input, ExtensionRegistryLite registry)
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

  Ratings$GcmRegisterResponse(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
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

  public static Ratings$GcmRegisterResponse$Builder newBuilder() {
    return new Ratings$GcmRegisterResponse$Builder();
  }

  public static Ratings$GcmRegisterResponse$Builder newBuilder(Ratings$GcmRegisterResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GcmRegisterResponse$Builder toBuilder() {
    return newBuilder(this);
  }
}
