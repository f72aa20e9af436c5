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
 * An item of the store, priced in credits.
 */
public final class Ratings$StoreItem extends GeneratedMessageLite {
  private static final Ratings$StoreItem defaultInstance = new Ratings$StoreItem();
  public static final Parser<Ratings$StoreItem> PARSER = new StoreItemParser();

  public int bitField;
  public String sku = "";
  public String name = "";
  public int price = 0;
  private int memoizedSize = -1;

  Ratings$StoreItem() {}

  private Ratings$StoreItem(CodedInputStream input, ExtensionRegistryLite registry)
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
            name = input.readBytes().toStringUtf8();
            break;
          case 24:
            bitField |= 0x4;
            price = input.readInt32();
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

  Ratings$StoreItem(CodedInputStream input, byte unused) throws InvalidProtocolBufferException {
    this(input, ExtensionRegistryLite.getEmptyRegistry());
  }

  public static Ratings$StoreItem getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$StoreItem getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$StoreItem> getParserForType() {
    return PARSER;
  }

  public boolean hasSku() {
    return (bitField & 0x1) != 0;
  }

  public String getSku() {
    return sku;
  }

  public boolean hasName() {
    return (bitField & 0x2) != 0;
  }

  public String getName() {
    return name;
  }

  public boolean hasPrice() {
    return (bitField & 0x4) != 0;
  }

  public int getPrice() {
    return price;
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
      output.writeBytes(2, ByteString.copyFromUtf8(getName()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, price);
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
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getName()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt32Size(3, price);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreItem$Builder newBuilder() {
    return new Ratings$StoreItem$Builder();
  }

  public static Ratings$StoreItem$Builder newBuilder(Ratings$StoreItem prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$StoreItem$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreItem$Builder toBuilder() {
    return newBuilder(this);
  }
}
