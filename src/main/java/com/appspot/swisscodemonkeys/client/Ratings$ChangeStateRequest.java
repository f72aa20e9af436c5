/*
 * Carries a request naming a user id or a joke id, a boolean state and a DeviceInfo message, and
 * converts it to and from the wire format. The parsing constructor and the builder set presence
 * bits 0x1, 0x2, 0x4 and 0x400. Those bits alone decide what writeTo emits and getSerializedSize
 * counts. hasUserId and hasBlurbId let a receiver tell which id was supplied, since an absent id
 * reads as 0.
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
 * Follows a user (userId) or favourites a joke (blurbId), or undoes it.
 */
public final class Ratings$ChangeStateRequest extends GeneratedMessageLite {
  private static final Ratings$ChangeStateRequest defaultInstance =
      new Ratings$ChangeStateRequest();
  public static final Parser<Ratings$ChangeStateRequest> PARSER =
      new ChangeStateRequestParser();

  /**
   * Bits: 0x1 userId, 0x2 blurbId, 0x4 state, 0x400 deviceInfo.
   */
  public int bitField;
  public long userId;
  public long blurbId;
  public boolean state;
  public scm.e.DeviceInfo deviceInfo = scm.e.DeviceInfo.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$ChangeStateRequest() {}

  Ratings$ChangeStateRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Reads until readTag returns 0 at end of input.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tags are field << 3 | wire type: 8, 16 and 24 are fields 1 to 3 as varints.
          case 8:
            bitField |= 0x1;
            userId = input.readInt64();
            break;
          case 16:
            bitField |= 0x2;
            blurbId = input.readInt64();
            break;
          case 24:
            bitField |= 0x4;
            state = input.readBool();
            break;
          // Tag 90 is field 11, length-delimited (11 << 3 | 2). It is stored under bit 0x400, not
          // the next bit after state.
          case 90:
            bitField |= 0x400;
            deviceInfo = input.readMessage(scm.e.DeviceInfo.PARSER, registry);
            break;
          default:
            // Unknown tags, or known fields with another wire type, are skipped.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly parsed request before rethrowing.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Rewraps other I/O errors in the parser's exception type with the partial request attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$ChangeStateRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$ChangeStateRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$ChangeStateRequest> getParserForType() {
    return PARSER;
  }

  /**
   * An explicit userId of 0 still reports true, because only the bit matters.
   */
  public boolean hasUserId() {
    return (bitField & 0x1) != 0;
  }

  public boolean hasBlurbId() {
    return (bitField & 0x2) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Writes present fields in field-number order, with deviceInfo last as field 11.
    if ((bitField & 0x1) != 0) {
      output.writeInt64(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      output.writeInt64(2, blurbId);
    }
    if ((bitField & 0x4) != 0) {
      output.writeBool(3, state);
    }
    if ((bitField & 0x400) != 0) {
      output.writeMessage(11, deviceInfo);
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
      size += CodedOutputStream.computeInt64Size(1, userId);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeInt64Size(2, blurbId);
    }
    if ((bitField & 0x4) != 0) {
      // A bool costs two bytes. Example: userId 5 plus state true gives 2 + 2 = 4 bytes.
      size += CodedOutputStream.computeBoolSize(3, state);
    }
    if ((bitField & 0x400) != 0) {
      // Adds the one-byte tag 90, a varint length and the nested message's own size.
      size += CodedOutputStream.computeMessageSize(11, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$ChangeStateRequest$Builder newBuilder() {
    return new Ratings$ChangeStateRequest$Builder();
  }

  @Override
  public Ratings$ChangeStateRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$ChangeStateRequest$Builder toBuilder() {
    // Starts a builder and overlays the present fields, deviceInfo included.
    return newBuilder().mergeFrom(this);
  }
}
