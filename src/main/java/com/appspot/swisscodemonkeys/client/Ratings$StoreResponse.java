/*
 * Holds one store response and converts it to and from the protobuf wire format. The stream
 * constructor reads tags until the end of input; it sets a presence bit for each scalar or message
 * field and appends repeated elements to their lists. writeTo and getSerializedSize then emit or
 * count the set fields and every list element, in field-number order. Each repeated list starts as
 * a shared empty list and is swapped for an ArrayList when its first element is parsed. Builders
 * come from newBuilder, and toBuilder seeds one by merging this message into it.
 */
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
 * The store state asked for, and the outcome of a buy.
 */
public final class Ratings$StoreResponse extends GeneratedMessageLite {
  private static final Ratings$StoreResponse defaultInstance =
      new Ratings$StoreResponse();
  public static final Parser<Ratings$StoreResponse> PARSER =
      new StoreResponseParser();

  public int bitField0_;
  public int creditsBalance_;
  /**
   * A String when it comes through the builder's setter and a ByteString when parsed; writeTo and
   * getSerializedSize accept both forms.
   */
  public Object transactionToken_ = "";
  public Ratings$UserItems userItems_ = Ratings$UserItems.getDefaultInstance();
  public boolean success_;
  public Ratings$StoreResponse$BuyFailedReason buyFailedReason =
      Ratings$StoreResponse$BuyFailedReason.values()[0];
  public boolean featuredItemsPresent;
  /**
   * Stays an immutable empty list until parsing adds the first element.
   */
  public List<Ratings$StoreItem> featuredItems_ = Collections.emptyList();
  public boolean transactionsPresent;
  public List<Ratings$StoreTransaction> transactions_ = Collections.emptyList();
  /**
   * -1 marks the size as not yet computed, because 0 is a real size for an empty message.
   */
  private int memoizedSize = -1;

  Ratings$StoreResponse() {}

  Ratings$StoreResponse(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 8:
            bitField0_ |= 0x1;
            creditsBalance_ = input.readInt32();
            break;
          case 18:
            bitField0_ |= 0x2;
            // Stored as raw bytes with no UTF-8 decoding; the writers below handle this ByteString
            // form.
            transactionToken_ = input.readBytes();
            break;
          case 26:
            bitField0_ |= 0x4;
            userItems_ = input.readMessage(Ratings$UserItems.PARSER, registry);
            break;
          case 32:
            bitField0_ |= 0x8;
            success_ = input.readBool();
            break;
          case 40:
            // An enum number with no matching constant, such as 9, is dropped: valueOf returns
            // null, the field keeps its default and bit 0x10 stays clear.
            Ratings$StoreResponse$BuyFailedReason buyFailedReasonValue =
                Ratings$StoreResponse$BuyFailedReason.valueOf(input.readEnum());
            if (buyFailedReasonValue != null) {
              bitField0_ |= 0x10;
              buyFailedReason = buyFailedReasonValue;
            }
            break;
          case 48:
            bitField0_ |= 0x20;
            featuredItemsPresent = input.readBool();
            break;
          case 58:
            // Tag 58 is field 7, length-delimited (7 << 3 | 2). The first element replaces the
            // immutable empty list with an ArrayList, and later elements reuse that list.
            if (!(featuredItems_ instanceof ArrayList)) {
              featuredItems_ = new ArrayList<Ratings$StoreItem>();
            }
            featuredItems_.add(input.readMessage(Ratings$StoreItem.PARSER, registry));
            break;
          case 64:
            bitField0_ |= 0x40;
            transactionsPresent = input.readBool();
            break;
          case 74:
            // Tag 74 is field 9 (9 << 3 | 2), and the same swap to an ArrayList happens on the
            // first transaction.
            if (!(transactions_ instanceof ArrayList)) {
              transactions_ = new ArrayList<Ratings$StoreTransaction>();
            }
            transactions_.add(input.readMessage(Ratings$StoreTransaction.PARSER, registry));
            break;
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The fields read so far travel with the exception as the unfinished message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is wrapped in the protobuf exception, which keeps the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$StoreResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$StoreResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$StoreResponse> getParserForType() {
    return PARSER;
  }

  public boolean hasCreditsBalance() {
    return (bitField0_ & 0x1) != 0;
  }

  public boolean hasTransactionToken() {
    return (bitField0_ & 0x2) != 0;
  }

  public boolean hasUserItems() {
    return (bitField0_ & 0x4) != 0;
  }

  public boolean hasBuyFailedReason() {
    return (bitField0_ & 0x10) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField0_ & 0x1) != 0) {
      output.writeInt32(1, creditsBalance_);
    }
    if ((bitField0_ & 0x2) != 0) {
      // A String token is encoded as UTF-8 on every write, while a parsed ByteString is written as
      // is.
      output.writeBytes(2, transactionToken_ instanceof String
          ? ByteString.copyFromUtf8((String) transactionToken_) : (ByteString) transactionToken_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeMessage(3, userItems_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeBool(4, success_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeEnum(5, buyFailedReason.getNumber());
    }
    if ((bitField0_ & 0x20) != 0) {
      output.writeBool(6, featuredItemsPresent);
    }
    // Each element is written as its own field 7 record, so an empty list writes nothing.
    for (Ratings$StoreItem value : featuredItems_) {
      output.writeMessage(7, value);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeBool(8, transactionsPresent);
    }
    for (Ratings$StoreTransaction value : transactions_) {
      output.writeMessage(9, value);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField0_ & 0x1) != 0) {
      // int32 values are varints: a balance of 100 costs 1 tag byte plus 1 value byte, while any
      // negative balance costs 1 plus 10.
      size += CodedOutputStream.computeInt32Size(1, creditsBalance_);
    }
    if ((bitField0_ & 0x2) != 0) {
      // For example, a token "ab" adds 4 bytes: the tag, one length byte and two UTF-8 bytes. A
      // String token is converted again on each call, but the total ends up cached in
      // memoizedSize.
      size += CodedOutputStream.computeBytesSize(2, transactionToken_ instanceof String
          ? ByteString.copyFromUtf8((String) transactionToken_) : (ByteString) transactionToken_);
    }
    if ((bitField0_ & 0x4) != 0) {
      size += CodedOutputStream.computeMessageSize(3, userItems_);
    }
    if ((bitField0_ & 0x8) != 0) {
      size += CodedOutputStream.computeBoolSize(4, success_);
    }
    if ((bitField0_ & 0x10) != 0) {
      // Enum numbers 1 to 5 fit in one varint byte, so this adds 2 bytes.
      size += CodedOutputStream.computeEnumSize(5, buyFailedReason.getNumber());
    }
    if ((bitField0_ & 0x20) != 0) {
      size += CodedOutputStream.computeBoolSize(6, featuredItemsPresent);
    }
    for (Ratings$StoreItem value : featuredItems_) {
      size += CodedOutputStream.computeMessageSize(7, value);
    }
    if ((bitField0_ & 0x40) != 0) {
      size += CodedOutputStream.computeBoolSize(8, transactionsPresent);
    }
    for (Ratings$StoreTransaction value : transactions_) {
      size += CodedOutputStream.computeMessageSize(9, value);
    }
    // Later calls return this cached value without counting again.
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreResponse$Builder newBuilder() {
    return new Ratings$StoreResponse$Builder();
  }

  @Override
  public Ratings$StoreResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreResponse$Builder toBuilder() {
    // The new builder takes every set field and appends both lists, so it starts out equal to this
    // message.
    return newBuilder().mergeFrom(this);
  }
}
