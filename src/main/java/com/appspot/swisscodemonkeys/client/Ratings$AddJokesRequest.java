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
 * Posts a joke.
 */
public final class Ratings$AddJokesRequest extends GeneratedMessageLite {
  private static final Ratings$AddJokesRequest defaultInstance = new Ratings$AddJokesRequest();
  public static final Parser<Ratings$AddJokesRequest> PARSER = new AddJokesRequestParser();

  public int bitField;
  public String joke = "";
  public String user = "";
  public String source = "";
  public boolean confirmed = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$AddJokesRequest() {}

  private Ratings$AddJokesRequest(CodedInputStream input, ExtensionRegistryLite registry)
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
            joke = input.readBytes().toStringUtf8();
            break;
          case 18:
            bitField |= 0x2;
            user = input.readBytes().toStringUtf8();
            break;
          case 26:
            bitField |= 0x4;
            source = input.readBytes().toStringUtf8();
            break;
          case 32:
            bitField |= 0x8;
            confirmed = input.readBool();
            break;
          case 42:
            bitField |= 0x10;
            deviceInfo = input.readMessage(scm.e.aa.PARSER, registry);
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

  Ratings$AddJokesRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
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

  public boolean hasJoke() {
    return (bitField & 0x1) != 0;
  }

  public String getJoke() {
    return joke;
  }

  public boolean hasUser() {
    return (bitField & 0x2) != 0;
  }

  public String getUser() {
    return user;
  }

  public boolean hasSource() {
    return (bitField & 0x4) != 0;
  }

  public String getSource() {
    return source;
  }

  public boolean hasConfirmed() {
    return (bitField & 0x8) != 0;
  }

  public boolean getConfirmed() {
    return confirmed;
  }

  public boolean hasDeviceInfo() {
    return (bitField & 0x10) != 0;
  }

  public scm.e.aa getDeviceInfo() {
    return deviceInfo;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, ByteString.copyFromUtf8(getJoke()));
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, ByteString.copyFromUtf8(getUser()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeBytes(3, ByteString.copyFromUtf8(getSource()));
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
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getJoke()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getUser()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(getSource()));
    }
    if ((bitField & 0x8) != 0) {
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

  public static Ratings$AddJokesRequest$Builder newBuilder(Ratings$AddJokesRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$AddJokesRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$AddJokesRequest$Builder toBuilder() {
    return newBuilder(this);
  }
}
