/*
 * Holds an optional sku string (field 1) and its presence bit, and reads and writes it in the
 * protobuf wire format. Parsing loops over tags until end of input, keeping field 1 and skipping
 * the rest. Writing and sizing both look at bit 0x1, and the size is cached on first computation.
 * getSku returns the current value whether or not the bit is set.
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
 * An in-app purchase.
 */
public final class Ratings$PurchaseDetails extends GeneratedMessageLite {
  /**
   * Shared instance with no bit set, returned by both default getters.
   */
  private static final Ratings$PurchaseDetails defaultInstance =
      new Ratings$PurchaseDetails();
  public static final Parser<Ratings$PurchaseDetails> PARSER =
      new PurchaseDetailsParser();

  public int bitField;
  public String sku = "";
  /**
   * -1 means not computed; 0 is the size of a message with no sku.
   */
  private int memoizedSize = -1;

  Ratings$PurchaseDetails() {}

  Ratings$PurchaseDetails(CodedInputStream input, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at end of input.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is (1 << 3) | 2: field 1, length-delimited.
          case 10:
            bitField |= 0x1;
            // readString decodes the bytes as UTF-8.
            sku = input.readString();
            break;
          default:
            // Fields other than 1 are skipped and dropped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors become a protocol error that still carries the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  /**
   * Returns the field default when bit 0x1 is clear; test bitField to tell an absent sku from a
   * set one.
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
    if ((bitField & 0x1) != 0) {
      output.writeString(1, sku);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Example: sku "abc" costs 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
      size += CodedOutputStream.computeStringSize(1, sku);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$PurchaseDetails$Builder newBuilder() {
    return new Ratings$PurchaseDetails$Builder();
  }

  @Override
  public Ratings$PurchaseDetails$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$PurchaseDetails$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
