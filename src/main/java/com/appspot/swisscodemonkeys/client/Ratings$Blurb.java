/*
 * Represents one joke record with eleven optional fields and converts it to and from the protobuf
 * wire format. A presence bit per field in bitField is filled by the parsing constructor and by
 * the builder. That bit decides which fields writeTo emits and getSerializedSize counts, and both
 * methods walk the fields in the same order, so they must change together. The accessors return
 * raw values, the has-methods test bits, parseFrom reads a byte array through PARSER, and
 * toBuilder copies the present fields into a new Builder.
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
 * One joke: userId is its author; link is the video that a "yt:" source gave it.
 */
public final class Ratings$Blurb extends GeneratedMessageLite {
  /**
   * Empty Blurb with no bits set, returned by both default-instance methods.
   */
  private static final Ratings$Blurb defaultInstance =
      new Ratings$Blurb();
  public static final Parser<Ratings$Blurb> PARSER =
      new BlurbParser();

  public int bitField;
  public long id;
  public String text = "";
  public long userId;
  public String authorNickname = "";
  public String category = "";
  public String link = "";
  public int type;
  public int pageId;
  public String note = "";
  public int votes;
  public int stars;
  /**
   * -1 marks the size as not yet computed.
   */
  private int memoizedSize = -1;

  Ratings$Blurb() {}

  Ratings$Blurb(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Loops until readTag returns 0 at end of input; fields may arrive in any order.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Each tag is the field number shifted left three bits, ORed with the wire type. So 8 is
          // field 1 as a varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and the
          // sequence runs to 88 for field 11 as a varint (11 << 3 | 0).
          case 8:
            bitField |= 0x1;
            id = input.readInt64();
            break;
          case 18:
            bitField |= 0x2;
            text = input.readString();
            break;
          case 24:
            bitField |= 0x4;
            userId = input.readInt64();
            break;
          case 34:
            bitField |= 0x8;
            authorNickname = input.readString();
            break;
          case 42:
            bitField |= 0x10;
            category = input.readString();
            break;
          case 50:
            bitField |= 0x20;
            link = input.readString();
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
            note = input.readString();
            break;
          case 80:
            bitField |= 0x200;
            votes = input.readInt32();
            break;
          case 88:
            bitField |= 0x400;
            stars = input.readInt32();
            break;
          default:
            // A known field number arriving with a different wire type makes a different tag, so
            // it lands here too and is skipped. For example, field 1 sent length-delimited is tag
            // 10, not 8.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed Blurb to the exception before rethrowing it.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps any other I/O error in the parser's exception type, keeping the partial message.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  public String getText() {
    return text;
  }

  public boolean hasAuthorNickname() {
    return (bitField & 0x8) != 0;
  }

  public String getAuthorNickname() {
    return authorNickname;
  }

  public boolean hasLink() {
    return (bitField & 0x20) != 0;
  }

  public String getLink() {
    return link;
  }

  public boolean hasNote() {
    return (bitField & 0x100) != 0;
  }

  public String getNote() {
    return note;
  }

  /**
   * The author id is read from userId; there is no separate author field.
   */
  public long getAuthorId() {
    return userId;
  }

  /**
   * True exactly when link is present. An empty link that was set explicitly still counts.
   */
  public boolean hasVideo() {
    return hasLink();
  }

  /**
   * Throws InvalidProtocolBufferException when the bytes are not a valid encoding.
   */
  public static Ratings$Blurb parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields go out in ascending field-number order, each only when its bit is set. A value of 0
    // or "" set through the builder is still written, because presence, not value, decides.
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, id);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, text);
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt64(3, userId);
    }
    if ((bitField & 0x8) != 0) {
      output.writeString(4, authorNickname);
    }
    if ((bitField & 0x10) != 0) {
      output.writeString(5, category);
    }
    if ((bitField & 0x20) != 0) {
      output.writeString(6, link);
    }
    if ((bitField & 0x40) != 0) {
      output.writeInt32(7, type);
    }
    if ((bitField & 0x80) != 0) {
      output.writeInt32(8, pageId);
    }
    if ((bitField & 0x100) != 0) {
      output.writeString(9, note);
    }
    if ((bitField & 0x200) != 0) {
      output.writeInt32(10, votes);
    }
    if ((bitField & 0x400) != 0) {
      output.writeInt32(11, stars);
    }
  }

  @Override
  public int getSerializedSize() {
    // Returns the cached size after the first call; the cache reflects the fields as they were
    // then.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // The count covers the one-byte tag plus the varint value. A negative long takes ten varint
      // bytes, so a negative id costs eleven in all.
      size += CodedOutputStream.computeInt64Size(1, id);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, text);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt64Size(3, userId);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeStringSize(4, authorNickname);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeStringSize(5, category);
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeStringSize(6, link);
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeInt32Size(7, type);
    }
    if ((bitField & 0x80) != 0) {
      size += CodedOutputStream.computeInt32Size(8, pageId);
    }
    if ((bitField & 0x100) != 0) {
      size += CodedOutputStream.computeStringSize(9, note);
    }
    if ((bitField & 0x200) != 0) {
      size += CodedOutputStream.computeInt32Size(10, votes);
    }
    if ((bitField & 0x400) != 0) {
      size += CodedOutputStream.computeInt32Size(11, stars);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$Blurb$Builder newBuilder() {
    return new Ratings$Blurb$Builder();
  }

  @Override
  public Ratings$Blurb$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$Blurb$Builder toBuilder() {
    // Starts a builder and copies only the present fields into it.
    return newBuilder().mergeFrom(this);
  }
}
