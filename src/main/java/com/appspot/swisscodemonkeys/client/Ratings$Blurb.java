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
 * One joke; userId is its author, link the video a "yt:" source gave it.
 */
public final class Ratings$Blurb extends GeneratedMessageLite {
  private static final Ratings$Blurb defaultInstance = new Ratings$Blurb();
  public static final Parser<Ratings$Blurb> PARSER = new BlurbParser();

  public int bitField;
  public long id = 0L;
  public String text = "";
  public long userId = 0L;
  public String authorNickname = "";
  public String category = "";
  public String link = "";
  public int type = 0;
  public int pageId = 0;
  public String note = "";
  private int memoizedSize = -1;

  Ratings$Blurb() {}

  private Ratings$Blurb(CodedInputStream input, ExtensionRegistryLite registry)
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
            id = input.readInt64();
            break;
          case 18:
            bitField |= 0x2;
            text = input.readBytes().toStringUtf8();
            break;
          case 24:
            bitField |= 0x4;
            userId = input.readInt64();
            break;
          case 34:
            bitField |= 0x8;
            authorNickname = input.readBytes().toStringUtf8();
            break;
          case 42:
            bitField |= 0x10;
            category = input.readBytes().toStringUtf8();
            break;
          case 50:
            bitField |= 0x20;
            link = input.readBytes().toStringUtf8();
            break;
          case 56:
            bitField |= 0x40;
            type = input.readInt32();
            break;
          case 64:
            bitField |= 0x80;
            pageId = input.readInt32();
            break;
          case 74:
            bitField |= 0x100;
            note = input.readBytes().toStringUtf8();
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

  Ratings$Blurb(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$Blurb getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$Blurb getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$Blurb> getParserForType() {
    return PARSER;
  }

  public boolean hasId() {
    return (bitField & 0x1) != 0;
  }

  public long getId() {
    return id;
  }

  public boolean hasText() {
    return (bitField & 0x2) != 0;
  }

  public String getText() {
    return text;
  }

  public boolean hasUserId() {
    return (bitField & 0x4) != 0;
  }

  public long getUserId() {
    return userId;
  }

  public boolean hasAuthorNickname() {
    return (bitField & 0x8) != 0;
  }

  public String getAuthorNickname() {
    return authorNickname;
  }

  public boolean hasCategory() {
    return (bitField & 0x10) != 0;
  }

  public String getCategory() {
    return category;
  }

  public boolean hasLink() {
    return (bitField & 0x20) != 0;
  }

  public String getLink() {
    return link;
  }

  public boolean hasType() {
    return (bitField & 0x40) != 0;
  }

  public int getType() {
    return type;
  }

  public boolean hasPageId() {
    return (bitField & 0x80) != 0;
  }

  public int getPageId() {
    return pageId;
  }

  public boolean hasNote() {
    return (bitField & 0x100) != 0;
  }

  public String getNote() {
    return note;
  }

  public long getAuthorId() {
    return userId;
  }

  public boolean hasVideo() {
    return hasLink();
  }

  public static Ratings$Blurb parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, id);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, ByteString.copyFromUtf8(getText()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt64(3, userId);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBytes(4, ByteString.copyFromUtf8(getAuthorNickname()));
    }
    if ((bitField & 0x10) != 0) {
      output.writeBytes(5, ByteString.copyFromUtf8(getCategory()));
    }
    if ((bitField & 0x20) != 0) {
      output.writeBytes(6, ByteString.copyFromUtf8(getLink()));
    }
    if ((bitField & 0x40) != 0) {
      output.writeInt32(7, type);
    }
    if ((bitField & 0x80) != 0) {
      output.writeInt32(8, pageId);
    }
    if ((bitField & 0x100) != 0) {
      output.writeBytes(9, ByteString.copyFromUtf8(getNote()));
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
      size += CodedOutputStream.computeInt64Size(1, id);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getText()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt64Size(3, userId);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBytesSize(4, ByteString.copyFromUtf8(getAuthorNickname()));
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeBytesSize(5, ByteString.copyFromUtf8(getCategory()));
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeBytesSize(6, ByteString.copyFromUtf8(getLink()));
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeInt32Size(7, type);
    }
    if ((bitField & 0x80) != 0) {
      size += CodedOutputStream.computeInt32Size(8, pageId);
    }
    if ((bitField & 0x100) != 0) {
      size += CodedOutputStream.computeBytesSize(9, ByteString.copyFromUtf8(getNote()));
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$Blurb$Builder newBuilder() {
    return new Ratings$Blurb$Builder();
  }

  public static Ratings$Blurb$Builder newBuilder(Ratings$Blurb prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$Blurb$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$Blurb$Builder toBuilder() {
    return newBuilder(this);
  }
}
