/*
 * Holds two repeated fields, item ids as strings and items as messages, and converts them to and
 * from the protobuf wire format. The stream constructor appends each element in read order,
 * swapping the shared empty list for an ArrayList on the first one. writeTo and getSerializedSize
 * walk all the ids first and then all the items.
 */
package com.appspot.swisscodemonkeys.client;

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
 * The ids of the items a user has chosen, and the items owned.
 */
public final class Ratings$UserItems extends GeneratedMessageLite {
  private static final Ratings$UserItems defaultInstance =
      new Ratings$UserItems();
  public static final Parser<Ratings$UserItems> PARSER =
      new UserItemsParser();

  public int bitField;
  /**
   * These stay immutable empty lists until parsing or a builder supplies mutable ones.
   */
  public List<String> itemIds_ = Collections.emptyList();
  public List<Ratings$StoreItem> items_ = Collections.emptyList();
  /**
   * -1 means not yet computed, because an empty message is 0 bytes.
   */
  private int memoizedSize = -1;

  Ratings$UserItems() {}

  Ratings$UserItems(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (n << 3 | 2).
          case 10:
            if (!(itemIds_ instanceof ArrayList)) {
              itemIds_ = new ArrayList<String>();
            }
            itemIds_.add(input.readString());
            break;
          case 18:
            if (!(items_ instanceof ArrayList)) {
              items_ = new ArrayList<Ratings$StoreItem>();
            }
            items_.add(input.readMessage(Ratings$StoreItem.PARSER, registry));
            break;
          default:
            // Fields with any other number are skipped and dropped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The elements read so far stay in the unfinished message attached to the exception.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$UserItems getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$UserItems getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$UserItems> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Each id is written as a separate field 1 record, so ids come out in list order and all ids
    // come before all items.
    for (String value : itemIds_) {
      output.writeString(1, value);
    }
    for (Ratings$StoreItem value : items_) {
      output.writeMessage(2, value);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    for (String value : itemIds_) {
      // For example, ids "a" and "bc" add 3 + 4 = 7 bytes; each is a tag byte, a length byte and
      // its UTF-8 bytes.
      size += CodedOutputStream.computeStringSize(1, value);
    }
    for (Ratings$StoreItem value : items_) {
      size += CodedOutputStream.computeMessageSize(2, value);
    }
    // Cached, so later calls return it without counting again.
    memoizedSize = size;
    return size;
  }

  public static Ratings$UserItems$Builder newBuilder() {
    return new Ratings$UserItems$Builder();
  }

  @Override
  public Ratings$UserItems$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$UserItems$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
