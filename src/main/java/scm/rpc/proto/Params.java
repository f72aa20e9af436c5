package scm.rpc.proto;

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
 * The body of every rpc call: the serialized request and who sends it.
 */
public final class Params extends GeneratedMessageLite {
  private static final Params defaultInstance = new Params();
  public static final Parser<Params> PARSER =
      new com.google.protobuf.AbstractParser<Params>() {
        @Override
        public Params parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return new Params(input, registry);
        }
      };

  public int bitField;
  public String applicationName = "";
  public ByteString request = ByteString.EMPTY;
  public ByteString signature = ByteString.EMPTY;
  public String deviceId = "";
  public String sessionKey = "";
  private int memoizedSize = -1;

  Params() {}

  private Params(CodedInputStream input, ExtensionRegistryLite registry)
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
            bitField |= 0x1;
            applicationName = input.readBytes().toStringUtf8();
            break;
          case 18:
            bitField |= 0x2;
            request = input.readBytes();
            break;
          case 26:
            bitField |= 0x4;
            signature = input.readBytes();
            break;
          case 122:
            bitField |= 0x4000;
            deviceId = input.readBytes().toStringUtf8();
            break;
          case 138:
            bitField |= 0x10000;
            sessionKey = input.readBytes().toStringUtf8();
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

  public boolean hasApplicationName() {
    return (bitField & 0x1) != 0;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public boolean hasRequest() {
    return (bitField & 0x2) != 0;
  }

  public ByteString getRequest() {
    return request;
  }

  public boolean hasSignature() {
    return (bitField & 0x4) != 0;
  }

  public ByteString getSignature() {
    return signature;
  }

  public boolean hasDeviceId() {
    return (bitField & 0x4000) != 0;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public boolean hasSessionKey() {
    return (bitField & 0x10000) != 0;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, ByteString.copyFromUtf8(getApplicationName()));
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, request);
    }
    if ((bitField & 0x4) != 0) {
      output.writeBytes(3, signature);
    }
    if ((bitField & 0x4000) != 0) {
      output.writeBytes(15, ByteString.copyFromUtf8(getDeviceId()));
    }
    if ((bitField & 0x10000) != 0) {
      output.writeBytes(17, ByteString.copyFromUtf8(getSessionKey()));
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
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getApplicationName()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, request);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBytesSize(3, signature);
    }
    if ((bitField & 0x4000) != 0) {
      size += CodedOutputStream.computeBytesSize(15, ByteString.copyFromUtf8(getDeviceId()));
    }
    if ((bitField & 0x10000) != 0) {
      size += CodedOutputStream.computeBytesSize(17, ByteString.copyFromUtf8(getSessionKey()));
    }
    memoizedSize = size;
    return size;
  }

  public static Params$Builder newBuilder() {
    return new Params$Builder();
  }

  public static Params$Builder newBuilder(Params prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Params$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Params$Builder toBuilder() {
    return newBuilder(this);
  }
}
