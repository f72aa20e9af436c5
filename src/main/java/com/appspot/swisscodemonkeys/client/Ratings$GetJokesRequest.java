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
 * A page of jokes (category, after a joke id, max, or recent only) or one joke by id.
 */
public final class Ratings$GetJokesRequest extends GeneratedMessageLite {
  private static final Ratings$GetJokesRequest defaultInstance = new Ratings$GetJokesRequest();
  public static final Parser<Ratings$GetJokesRequest> PARSER = new GetJokesRequestParser();

  public int bitField;
  public String afterJoke = "";
  public String category = "";
  public int max = 0;
  public boolean includeDetails = false;
  public long blurbId = 0L;
  public boolean includeBlurb = false;
  public boolean recentOnly = false;
  public scm.e.aa deviceInfo = scm.e.aa.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$GetJokesRequest() {}

  private Ratings$GetJokesRequest(CodedInputStream input, ExtensionRegistryLite registry)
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
            afterJoke = input.readBytes().toStringUtf8();
            break;
          case 18:
            bitField |= 0x2;
            category = input.readBytes().toStringUtf8();
            break;
          case 24:
            bitField |= 0x4;
            max = input.readInt32();
            break;
          case 32:
            bitField |= 0x8;
            includeDetails = input.readBool();
            break;
          case 40:
            bitField |= 0x10;
            blurbId = input.readInt64();
            break;
          case 48:
            bitField |= 0x20;
            includeBlurb = input.readBool();
            break;
          case 56:
            bitField |= 0x40;
            recentOnly = input.readBool();
            break;
          case 98:
            bitField |= 0x800;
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

  Ratings$GetJokesRequest(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$GetJokesRequest getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$GetJokesRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$GetJokesRequest> getParserForType() {
    return PARSER;
  }

  public boolean hasAfterJoke() {
    return (bitField & 0x1) != 0;
  }

  public String getAfterJoke() {
    return afterJoke;
  }

  public boolean hasCategory() {
    return (bitField & 0x2) != 0;
  }

  public String getCategory() {
    return category;
  }

  public boolean hasMax() {
    return (bitField & 0x4) != 0;
  }

  public int getMax() {
    return max;
  }

  public boolean hasIncludeDetails() {
    return (bitField & 0x8) != 0;
  }

  public boolean getIncludeDetails() {
    return includeDetails;
  }

  public boolean hasBlurbId() {
    return (bitField & 0x10) != 0;
  }

  public long getBlurbId() {
    return blurbId;
  }

  public boolean hasIncludeBlurb() {
    return (bitField & 0x20) != 0;
  }

  public boolean getIncludeBlurb() {
    return includeBlurb;
  }

  public boolean hasRecentOnly() {
    return (bitField & 0x40) != 0;
  }

  public boolean getRecentOnly() {
    return recentOnly;
  }

  public boolean hasDeviceInfo() {
    return (bitField & 0x800) != 0;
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
      output.writeBytes(1, ByteString.copyFromUtf8(getAfterJoke()));
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, ByteString.copyFromUtf8(getCategory()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, max);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBool(4, includeDetails);
    }
    if ((bitField & 0x10) != 0) {
      output.writeInt64(5, blurbId);
    }
    if ((bitField & 0x20) != 0) {
      output.writeBool(6, includeBlurb);
    }
    if ((bitField & 0x40) != 0) {
      output.writeBool(7, recentOnly);
    }
    if ((bitField & 0x800) != 0) {
      output.writeMessage(12, deviceInfo);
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
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getAfterJoke()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getCategory()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt32Size(3, max);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBoolSize(4, includeDetails);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeInt64Size(5, blurbId);
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeBoolSize(6, includeBlurb);
    }
    if ((bitField & 0x40) != 0) {
      size += CodedOutputStream.computeBoolSize(7, recentOnly);
    }
    if ((bitField & 0x800) != 0) {
      size += CodedOutputStream.computeMessageSize(12, deviceInfo);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$GetJokesRequest$Builder newBuilder() {
    return new Ratings$GetJokesRequest$Builder();
  }

  public static Ratings$GetJokesRequest$Builder newBuilder(Ratings$GetJokesRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$GetJokesRequest$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GetJokesRequest$Builder toBuilder() {
    return newBuilder(this);
  }
}
