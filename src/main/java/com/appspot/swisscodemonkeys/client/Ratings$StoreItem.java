/*
 * Describes a store entry with optional sku, name and int32 price, tracked by bits 0x1, 0x2 and
 * 0x4, and converts it to and from the protobuf wire format. The stream constructor sets a bit for
 * each known tag and skips the rest. writeTo and getSerializedSize emit set fields in order 1 to
 * 3, and the size is cached on first computation. getSku returns the stored value whether or not
 * bit 0x1 is set.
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
 * An item of the store, priced in credits.
 */
public final class Ratings$StoreItem extends GeneratedMessageLite {
  /**
   * Shared instance with nothing set.
   */
  private static final Ratings$StoreItem defaultInstance =
      new Ratings$StoreItem();
  public static final Parser<Ratings$StoreItem> PARSER =
      new StoreItemParser();

  public int bitField;
  public String sku = "";
  public String name = "";
  public int price;
  /**
   * -1 until first computed; 0 is the size of an item with no fields set.
   */
  private int memoizedSize = -1;

  Ratings$StoreItem() {}

  Ratings$StoreItem(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // The loop ends when readTag returns 0 at end of input.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tags are (field << 3) | wire type: 10 and 18 are fields 1 and 2 length-delimited, 24
          // is field 3 as a varint.
          case 10:
            bitField |= 0x1;
            sku = input.readString();
            break;
          case 18:
            bitField |= 0x2;
            name = input.readString();
            break;
          case 24:
            bitField |= 0x4;
            price = input.readInt32();
            break;
          default:
            // Unknown fields are skipped and dropped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  /**
   * Returns the field default when bit 0x1 is clear; check bitField to tell absence apart.
   */
  public String getSku() {
    return sku;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in field-number order, each only if its bit is set.
    if ((bitField & 0x1) != 0) {
      output.writeString(1, sku);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, name);
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, price);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Example: sku "ab", name "Pen" and price 100 size as (1+1+2) + (1+1+3) + (1+1) = 11.
      size += CodedOutputStream.computeStringSize(1, sku);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, name);
    }
    if ((bitField & 0x4) != 0) {
      // A negative price is sign-extended to a 10-byte varint, 11 bytes with its tag.
      size += CodedOutputStream.computeInt32Size(3, price);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreItem$Builder newBuilder() {
    return new Ratings$StoreItem$Builder();
  }

  @Override
  public Ratings$StoreItem$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreItem$Builder toBuilder() {
    // Copies this item's bits and values into a new builder.
    return newBuilder().mergeFrom(this);
  }
}
