/*
 * Carries four per-user flags and an id string for one joke, and converts them to and from the
 * protobuf wire format. The parsing constructor and the builder set a presence bit per field.
 * writeTo and getSerializedSize use those bits, visiting the fields in the same order so the
 * counted size matches the bytes written. Getters return raw values whether or not the field is
 * present; hasPublished is the only presence test offered here.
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
 * Details of one joke as the asking user sees it.
 */
public final class Ratings$BlurbDetails extends GeneratedMessageLite {
  private static final Ratings$BlurbDetails defaultInstance =
      new Ratings$BlurbDetails();
  public static final Parser<Ratings$BlurbDetails> PARSER =
      new BlurbDetailsParser();

  /**
   * Bits: 0x1 published, 0x2 urlId, 0x4 ownedByUser, 0x8 favorited.
   */
  public int bitField;
  public boolean published;
  public String urlId = "";
  public boolean ownedByUser;
  public boolean favorited;
  private int memoizedSize = -1;

  Ratings$BlurbDetails() {}

  Ratings$BlurbDetails(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Stops when readTag returns 0 at end of input.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tags are field << 3 | wire type: 8 is field 1 varint, 18 is field 2 length-delimited,
          // 24 is field 3 varint and 32 is field 4 varint.
          case 8:
            bitField |= 0x1;
            published = input.readBool();
            break;
          case 18:
            bitField |= 0x2;
            urlId = input.readString();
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
            // Unknown tags, including known fields sent with another wire type, are skipped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed message before rethrowing.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Rewraps other I/O errors in the parser's exception type with the partial message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  /**
   * Tells an explicit false apart from an absent field; getPublished returns false in both cases.
   */
  public boolean hasPublished() {
    return (bitField & 0x1) != 0;
  }

  public boolean getPublished() {
    return published;
  }

  public String getUrlId() {
    return urlId;
  }

  /**
   * Returns false when the field is absent, since nothing checks bit 0x8 here.
   */
  public boolean getFavorited() {
    return favorited;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Only fields whose bit is set are written, in field-number order; a value assigned to a
    // public field without its bit is dropped.
    if ((bitField & 0x1) != 0) {
      output.writeBool(1, published);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, urlId);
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
    // Reuses the first computed size; -1 means not yet computed.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Each bool costs two bytes, one tag byte and one value byte. Example: all three bools set
      // plus urlId "ab" gives 2 + 2 + 2 + (1 tag + 1 length + 2) = 10 bytes.
      size += CodedOutputStream.computeBoolSize(1, published);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, urlId);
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

  @Override
  public Ratings$BlurbDetails$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$BlurbDetails$Builder toBuilder() {
    // Starts a builder and overlays this message's present fields.
    return newBuilder().mergeFrom(this);
  }
}
