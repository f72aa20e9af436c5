/*
 * An add-jokes request message that reads and writes the protobuf wire format itself. The stream
 * constructor decodes tags into fields and sets their bits. writeTo and getSerializedSize encode
 * only the fields whose bits in bitField are set, and the builder creates and copies instances.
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
 * Posts a joke.
 */
public final class Ratings$AddJokesRequest extends GeneratedMessageLite {
  private static final Ratings$AddJokesRequest defaultInstance =
      new Ratings$AddJokesRequest();
  public static final Parser<Ratings$AddJokesRequest> PARSER =
      new AddJokesRequestParser();

  public int bitField;
  public String joke = "";
  public String user = "";
  public String source = "";
  public boolean confirmed;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();
  /**
   * Cached encoded size; -1 means it has not been computed yet.
   */
  private int memoizedSize = -1;

  Ratings$AddJokesRequest() {}

  Ratings$AddJokesRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Reads tags until readTag returns 0 at the end of the input; each tag is the field number
      // times 8 plus the wire type.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is field 1 with wire type 2 (length-delimited), as 18, 26 and 42 are for fields
          // 2, 3 and 5; tag 32 is field 4 with wire type 0 (varint).
          case 10:
            bitField |= 0x1;
            joke = input.readString();
            break;
          case 18:
            bitField |= 0x2;
            user = input.readString();
            break;
          case 26:
            bitField |= 0x4;
            source = input.readString();
            break;
          case 32:
            bitField |= 0x8;
            confirmed = input.readBool();
            break;
          case 42:
            bitField |= 0x10;
            deviceInfo = input.readMessage(scm.e.DeviceInfo.PARSER, registry);
            break;
          default:
            // Tags of other fields are skipped, not kept, so re-encoding this message leaves them
            // out.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so a caller can see what was read.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other read failures also become InvalidProtocolBufferException, the only exception this
      // constructor declares.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$AddJokesRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$AddJokesRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$AddJokesRequest> getParserForType() {
    return PARSER;
  }

  /**
   * True only when source was parsed or set together with its 0x4 bit; an empty source with the
   * bit set still counts as present.
   */
  public boolean hasSource() {
    return (bitField & 0x4) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Fields are written in field-number order, each one only when its bit is set.
    if ((bitField & 0x1) != 0) {
      output.writeString(1, joke);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, user);
    }
    if ((bitField & 0x4) != 0) {
      output.writeString(3, source);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBool(4, confirmed);
    }
    if ((bitField & 0x10) != 0) {
      output.writeMessage(5, deviceInfo);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeStringSize(1, joke);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, user);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeStringSize(3, source);
    }
    if ((bitField & 0x8) != 0) {
      // For field 4 this is 2 bytes: one tag byte and one value byte.
      size += CodedOutputStream.computeBoolSize(4, confirmed);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeMessageSize(5, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$AddJokesRequest$Builder newBuilder() {
    return new Ratings$AddJokesRequest$Builder();
  }

  @Override
  public Ratings$AddJokesRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$AddJokesRequest$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
