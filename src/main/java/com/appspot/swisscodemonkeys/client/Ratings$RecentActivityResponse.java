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
 * Whether there is new activity.
 */
public final class Ratings$RecentActivityResponse extends GeneratedMessageLite {
  private static final Ratings$RecentActivityResponse defaultInstance = new Ratings$RecentActivityResponse();
  public static final Parser<Ratings$RecentActivityResponse> PARSER = new RecentActivityResponseParser();

  public int bitField;
  public boolean hasNew = false;
  private int memoizedSize = -1;

  Ratings$RecentActivityResponse() {}

  private Ratings$RecentActivityResponse(CodedInputStream input, ExtensionRegistryLite registry)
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
            hasNew = input.readBool();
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

  Ratings$RecentActivityResponse(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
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

  public boolean hasHasNew() {
    return (bitField & 0x1) != 0;
  }

  public boolean getHasNew() {
    return hasNew;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, hasNew);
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
      size += CodedOutputStream.computeBoolSize(1, hasNew);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$RecentActivityResponse$Builder newBuilder() {
    return new Ratings$RecentActivityResponse$Builder();
  }

  public static Ratings$RecentActivityResponse$Builder newBuilder(Ratings$RecentActivityResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$RecentActivityResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$RecentActivityResponse$Builder toBuilder() {
    return newBuilder(this);
  }
}
