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
 * The ids of the items a user has chosen, and the items owned.
 */
public final class Ratings$UserItems extends GeneratedMessageLite {
  private static final Ratings$UserItems defaultInstance = new Ratings$UserItems();
  public static final Parser<Ratings$UserItems> PARSER = new UserItemsParser();

  public int bitField;
  public List<String> itemIds_ = Collections.emptyList();
  public List<Ratings$StoreItem> items_ = Collections.emptyList();
  private int memoizedSize = -1;

  Ratings$UserItems() {}

  private Ratings$UserItems(CodedInputStream input, ExtensionRegistryLite registry)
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
            if (!(itemIds_ instanceof ArrayList)) {
              itemIds_ = new ArrayList<String>();
            }
            itemIds_.add(input.readBytes().toStringUtf8());
            break;
          case 18:
            if (!(items_ instanceof ArrayList)) {
              items_ = new ArrayList<Ratings$StoreItem>();
            }
            items_.add(input.readMessage(Ratings$StoreItem.PARSER, registry));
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

  Ratings$UserItems(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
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

  public int getItemIdsCount() {
    return itemIds_.size();
  }

  public String getItemIds(int index) {
    return itemIds_.get(index);
  }

  public int getItemsCount() {
    return items_.size();
  }

  public Ratings$StoreItem getItems(int index) {
    return items_.get(index);
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    for (String value : itemIds_) {
      output.writeBytes(1, ByteString.copyFromUtf8(value));
    }
    for (Ratings$StoreItem value : items_) {
      output.writeMessage(2, value);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (String value : itemIds_) {
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(value));
    }
    for (Ratings$StoreItem value : items_) {
      size += CodedOutputStream.computeMessageSize(2, value);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$UserItems$Builder newBuilder() {
    return new Ratings$UserItems$Builder();
  }

  public static Ratings$UserItems$Builder newBuilder(Ratings$UserItems prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$UserItems$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$UserItems$Builder toBuilder() {
    return newBuilder(this);
  }
}
