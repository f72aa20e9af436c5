/*
 * Holds sku, credits and time, and converts them to and from the protobuf wire format. The stream
 * constructor sets one bit for each field it reads. writeTo and getSerializedSize then emit or
 * count only the fields whose bit is set, in field-number order.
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
 * A change of the credits balance.
 */
public final class Ratings$StoreTransaction extends GeneratedMessageLite {
  private static final Ratings$StoreTransaction defaultInstance =
      new Ratings$StoreTransaction();
  public static final Parser<Ratings$StoreTransaction> PARSER =
      new StoreTransactionParser();

  public int bitField;
  public String sku = "";
  public int credits;
  public long time;
  /**
   * -1 means not yet computed, since an empty message has size 0.
   */
  private int memoizedSize = -1;

  Ratings$StoreTransaction() {}

  Ratings$StoreTransaction(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is field 1, length-delimited (1 << 3 | 2); tags 16 and 24 are fields 2 and 3 as
          // varints.
          case 10:
            bitField |= 0x1;
            sku = input.readString();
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
            // Fields with any other number are skipped and not kept.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly read message is attached to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error becomes the protobuf exception and still carries the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeString(1, sku);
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
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // For example, sku "abc", credits 5 and time 1000 give 5 + 2 + 3 = 10 bytes.
      size += CodedOutputStream.computeStringSize(1, sku);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeInt32Size(2, credits);
    }
    if ((bitField & 0x4) != 0) {
      // time is an int64 varint, so its value takes 1 to 10 bytes, and any negative value takes
      // all 10.
      size += CodedOutputStream.computeInt64Size(3, time);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreTransaction$Builder newBuilder() {
    return new Ratings$StoreTransaction$Builder();
  }

  @Override
  public Ratings$StoreTransaction$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreTransaction$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
