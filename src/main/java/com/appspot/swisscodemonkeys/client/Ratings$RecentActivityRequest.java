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
 * Asks whether there is activity newer than count.
 */
public final class Ratings$RecentActivityRequest extends GeneratedMessageLite {
  private static final Ratings$RecentActivityRequest defaultInstance = new Ratings$RecentActivityRequest();
  public static final Parser<Ratings$RecentActivityRequest> PARSER = new RecentActivityRequestParser();

  public int bitField;
  public boolean checkOnly = false;
  public int count = 0;
  private int memoizedSize = -1;

  Ratings$RecentActivityRequest() {}

  private Ratings$RecentActivityRequest(CodedInputStream input, ExtensionRegistryLite registry)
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
            checkOnly = input.readBool();
            break;
          case 16:
            bitField |= 0x2;
            count = input.readInt32();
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

  Ratings$RecentActivityRequest(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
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

  public boolean hasCheckOnly() {
    return (bitField & 0x1) != 0;
  }

  public boolean getCheckOnly() {
    return checkOnly;
  }

  public boolean hasCount() {
    return (bitField & 0x2) != 0;
  }

  public int getCount() {
    return count;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, checkOnly);
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt32(2, count);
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
      size += CodedOutputStream.computeBoolSize(1, checkOnly);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeInt32Size(2, count);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$RecentActivityRequest$Builder newBuilder() {
    return new Ratings$RecentActivityRequest$Builder();
  }

  public static Ratings$RecentActivityRequest$Builder newBuilder(Ratings$RecentActivityRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$RecentActivityRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$RecentActivityRequest$Builder toBuilder() {
    return newBuilder(this);
  }
}
