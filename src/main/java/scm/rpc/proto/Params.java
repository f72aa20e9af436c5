/*
 * Protobuf lite message carrying an rpc call's body: application name, request bytes, signature,
 * device id and session key, each with a presence bit in bitField. Parsing sets fields and bits
 * from the tags, and writeTo and getSerializedSize handle only the fields whose bit is set. The
 * size is cached after it is first computed.
 */
package scm.rpc.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The body of every rpc call: the serialized request, and who sends it.
 */
public final class Params extends GeneratedMessageLite {
  private static final Params defaultInstance =
      new Params();
  public static final Parser<Params> PARSER =
      new com.google.protobuf.AbstractParser<Params>() {
        @Override
        public Params parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return new Params(input, registry, (byte) 0);
        }
      };

  /**
   * Bits 0x1, 0x2 and 0x4 mark fields 1 to 3, and 0x4000 and 0x10000 mark deviceId and sessionKey,
   * which are fields 15 and 17.
   */
  public int bitField;
  public String applicationName = "";
  public ByteString request = ByteString.EMPTY;
  public ByteString signature = ByteString.EMPTY;
  public String deviceId = "";
  public String sessionKey = "";
  private int memoizedSize = -1;

  Params() {}

  Params(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at the end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 10:
            bitField |= 0x1;
            applicationName = input.readString();
            break;
          case 18:
            bitField |= 0x2;
            request = input.readBytes();
            break;
          case 26:
            bitField |= 0x4;
            signature = input.readBytes();
            break;
          // Tag 122 is field 15 with wire type 2 (15 << 3 | 2 = 122); 138 is field 17 with the
          // same wire type (136 + 2).
          case 122:
            bitField |= 0x4000;
            deviceId = input.readString();
            break;
          case 138:
            bitField |= 0x10000;
            sessionKey = input.readString();
            break;
          // Unknown fields are skipped and not kept, so they are lost if the message is written
          // again.
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message to the exception; the next branch wraps any other I/O
      // error the same way.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Params getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Params getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Params> getParserForType() {
    return PARSER;
  }

  /**
   * Reports presence, not content: true once the field was parsed or merged, even if its value is
   * empty.
   */
  public boolean hasDeviceId() {
    return (bitField & 0x4000) != 0;
  }

  public boolean hasSessionKey() {
    return (bitField & 0x10000) != 0;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeString(1, applicationName);
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, request);
    }
    if ((bitField & 0x4) != 0) {
      output.writeBytes(3, signature);
    }
    // deviceId and sessionKey are written as fields 15 and 17 to match the parse tags.
    if ((bitField & 0x4000) != 0) {
      output.writeString(15, deviceId);
    }
    if ((bitField & 0x10000) != 0) {
      output.writeString(17, sessionKey);
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the branches mirror writeTo, so the reported size equals the
    // bytes written.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeStringSize(1, applicationName);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, request);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBytesSize(3, signature);
    }
    if ((bitField & 0x4000) != 0) {
      size += CodedOutputStream.computeStringSize(15, deviceId);
    }
    if ((bitField & 0x10000) != 0) {
      size += CodedOutputStream.computeStringSize(17, sessionKey);
    }
    memoizedSize = size;
    return size;
  }

  public static Params$Builder newBuilder() {
    return new Params$Builder();
  }

  @Override
  public Params$Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Returns a new builder holding this message's set fields and bits; changes to the builder do
   * not touch this message.
   */
  @Override
  public Params$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
