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
 * An in-app purchase.
 */
public final class Ratings$PurchaseDetails extends GeneratedMessageLite {
  private static final Ratings$PurchaseDetails defaultInstance = new Ratings$PurchaseDetails();
  public static final Parser<Ratings$PurchaseDetails> PARSER = new PurchaseDetailsParser();

  public int bitField;
  public String sku = "";
  public String token = "";
  private int memoizedSize = -1;

  Ratings$PurchaseDetails() {}

  private Ratings$PurchaseDetails(CodedInputStream input, ExtensionRegistryLite registry)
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
          case 18:
            bitField |= 0x2;
            token = input.readBytes().toStringUtf8();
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

  Ratings$PurchaseDetails(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
  }

  public static Ratings$PurchaseDetails getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$PurchaseDetails getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$PurchaseDetails> getParserForType() {
    return PARSER;
  }

  public boolean hasSku() {
    return (bitField & 0x1) != 0;
  }

  public String getSku() {
    return sku;
  }

  public boolean hasToken() {
    return (bitField & 0x2) != 0;
  }

  public String getToken() {
    return token;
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
      output.writeBytes(2, ByteString.copyFromUtf8(getToken()));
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
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getToken()));
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$PurchaseDetails$Builder newBuilder() {
    return new Ratings$PurchaseDetails$Builder();
  }

  public static Ratings$PurchaseDetails$Builder newBuilder(Ratings$PurchaseDetails prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$PurchaseDetails$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$PurchaseDetails$Builder toBuilder() {
    return newBuilder(this);
  }
}
