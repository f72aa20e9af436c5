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
 * A change of the credits balance.
 */
public final class Ratings$StoreTransaction extends GeneratedMessageLite {
  private static final Ratings$StoreTransaction defaultInstance = new Ratings$StoreTransaction();
  public static final Parser<Ratings$StoreTransaction> PARSER = new StoreTransactionParser();

  public int bitField;
  public String sku = "";
  public int credits = 0;
  public long time = 0L;
  private int memoizedSize = -1;

  Ratings$StoreTransaction() {}

  private Ratings$StoreTransaction(CodedInputStream input, ExtensionRegistryLite registry)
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
            sku = input.readBytes().toStringUtf8();
            break;
          case 16:
            bitField |= 0x2;
            credits = input.readInt32();
            break;
          case 24:
            bitField |= 0x4;
            time = input.readInt64();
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

  Ratings$StoreTransaction(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$StoreTransaction getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$StoreTransaction getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$StoreTransaction> getParserForType() {
    return PARSER;
  }

  public boolean hasSku() {
    return (bitField & 0x1) != 0;
  }

  public String getSku() {
    return sku;
  }

  public boolean hasCredits() {
    return (bitField & 0x2) != 0;
  }

  public int getCredits() {
    return credits;
  }

  public boolean hasTime() {
    return (bitField & 0x4) != 0;
  }

  public long getTime() {
    return time;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, ByteString.copyFromUtf8(getSku()));
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt32(2, credits);
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt64(3, time);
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
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getSku()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeInt32Size(2, credits);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt64Size(3, time);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreTransaction$Builder newBuilder() {
    return new Ratings$StoreTransaction$Builder();
  }

  public static Ratings$StoreTransaction$Builder newBuilder(Ratings$StoreTransaction prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$StoreTransaction$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreTransaction$Builder toBuilder() {
    return newBuilder(this);
  }
}
