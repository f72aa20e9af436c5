/*
 * Holds one store request and converts it to and from the protobuf wire format. The stream
 * constructor reads tags until the end of input, filling fields and setting their presence bits.
 * writeTo and getSerializedSize then emit or count only the fields whose bit is set, in
 * field-number order. Builders come from newBuilder, and toBuilder seeds one by merging this
 * message into it.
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
 * Reads the store (items, credits), buys an item, or saves the chosen items.
 */
public final class Ratings$StoreRequest extends GeneratedMessageLite {
  private static final Ratings$StoreRequest defaultInstance =
      new Ratings$StoreRequest();
  public static final Parser<Ratings$StoreRequest> PARSER =
      new StoreRequestParser();

  public int bitField0_;
  public boolean includeItems;
  public boolean includeCredits;
  public String buySku = "";
  public Ratings$UserItems userItems_ = Ratings$UserItems.getDefaultInstance();
  /**
   * Cached byte size, where -1 means not yet computed; -1 is used because 0 is a real size for a
   * message with no fields set.
   */
  private int memoizedSize = -1;

  Ratings$StoreRequest() {}

  Ratings$StoreRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // A tag is the field number shifted left three bits plus the wire type. readTag returns 0 at
      // the end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tags 8 and 16 are fields 1 and 2 as varints (1 << 3 | 0 and 2 << 3 | 0).
          case 8:
            bitField0_ |= 0x1;
            includeItems = input.readBool();
            break;
          case 16:
            bitField0_ |= 0x2;
            includeCredits = input.readBool();
            break;
          // Tag 26 is field 3, length-delimited (3 << 3 | 2).
          case 26:
            bitField0_ |= 0x4;
            buySku = input.readString();
            break;
          // Tag 74 is field 9, length-delimited (9 << 3 | 2), and is tracked by bit 0x100.
          case 74:
            bitField0_ |= 0x100;
            userItems_ = input.readMessage(Ratings$UserItems.PARSER, registry);
            break;
          default:
            // Fields with any other number are skipped and not kept.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The fields read so far are attached to the exception as the unfinished message.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is wrapped in the protobuf exception type so callers handle one kind,
      // and it still carries the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$StoreRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$StoreRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$StoreRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasBuySku() {
    return (bitField0_ & 0x4) != 0;
  }

  public boolean hasUserItems() {
    return (bitField0_ & 0x100) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField0_ & 0x1) != 0) {
      output.writeBool(1, includeItems);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeBool(2, includeCredits);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeString(3, buySku);
    }
    if ((bitField0_ & 0x100) != 0) {
      output.writeMessage(9, userItems_);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField0_ & 0x1) != 0) {
      // Each set bool costs two bytes: one tag byte and one value byte.
      size += CodedOutputStream.computeBoolSize(1, includeItems);
    }
    if ((bitField0_ & 0x2) != 0) {
      size += CodedOutputStream.computeBoolSize(2, includeCredits);
    }
    if ((bitField0_ & 0x4) != 0) {
      // For example, a buySku of "ab" adds 4 bytes: the tag, one length byte and two UTF-8 bytes.
      size += CodedOutputStream.computeStringSize(3, buySku);
    }
    if ((bitField0_ & 0x100) != 0) {
      size += CodedOutputStream.computeMessageSize(9, userItems_);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$StoreRequest$Builder newBuilder() {
    return new Ratings$StoreRequest$Builder();
  }

  @Override
  public Ratings$StoreRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$StoreRequest$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
