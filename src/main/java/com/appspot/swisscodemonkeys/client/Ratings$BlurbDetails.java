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
 * Details of one joke as the asking user sees it.
 */
public final class Ratings$BlurbDetails extends GeneratedMessageLite {
  private static final Ratings$BlurbDetails defaultInstance = new Ratings$BlurbDetails();
  public static final Parser<Ratings$BlurbDetails> PARSER = new BlurbDetailsParser();

  public int bitField;
  public boolean published = false;
  public String urlId = "";
  public boolean ownedByUser = false;
  public boolean favorited = false;
  private int memoizedSize = -1;

  Ratings$BlurbDetails() {}

  private Ratings$BlurbDetails(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            bitField |= 0x1;
            published = input.readBool();
            break;
          case 18:
            bitField |= 0x2;
            urlId = input.readBytes().toStringUtf8();
            break;
          case 24:
            bitField |= 0x4;
            ownedByUser = input.readBool();
            break;
          case 32:
            bitField |= 0x8;
            favorited = input.readBool();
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

  Ratings$BlurbDetails(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$BlurbDetails getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$BlurbDetails getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$BlurbDetails> getParserForType() {
    return PARSER;
  }

  public boolean hasPublished() {
    return (bitField & 0x1) != 0;
  }

  public boolean getPublished() {
    return published;
  }

  public boolean hasUrlId() {
    return (bitField & 0x2) != 0;
  }

  public String getUrlId() {
    return urlId;
  }

  public boolean hasOwnedByUser() {
    return (bitField & 0x4) != 0;
  }

  public boolean getOwnedByUser() {
    return ownedByUser;
  }

  public boolean hasFavorited() {
    return (bitField & 0x8) != 0;
  }

  public boolean getFavorited() {
    return favorited;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, published);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, ByteString.copyFromUtf8(getUrlId()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeBool(3, ownedByUser);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBool(4, favorited);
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
      size += CodedOutputStream.computeBoolSize(1, published);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getUrlId()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBoolSize(3, ownedByUser);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBoolSize(4, favorited);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$BlurbDetails$Builder newBuilder() {
    return new Ratings$BlurbDetails$Builder();
  }

  public static Ratings$BlurbDetails$Builder newBuilder(Ratings$BlurbDetails prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$BlurbDetails$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$BlurbDetails$Builder toBuilder() {
    return newBuilder(this);
  }
}
