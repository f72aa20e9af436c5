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
 * The posted joke.
 */
public final class Ratings$AddJokesResponse extends GeneratedMessageLite {
  private static final Ratings$AddJokesResponse defaultInstance = new Ratings$AddJokesResponse();
  public static final Parser<Ratings$AddJokesResponse> PARSER = new AddJokesResponseParser();

  public int bitField;
  public Ratings$Blurb blurb = Ratings$Blurb.getDefaultInstance();
  private int memoizedSize = -1;

  Ratings$AddJokesResponse() {}

  private Ratings$AddJokesResponse(CodedInputStream input, ExtensionRegistryLite registry)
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
            blurb = input.readMessage(Ratings$Blurb.PARSER, registry);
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

  Ratings$AddJokesResponse(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    this(input, registry);
  }

  public static Ratings$AddJokesResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$AddJokesResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$AddJokesResponse> getParserForType() {
    return PARSER;
  }

  public boolean hasBlurb() {
    return (bitField & 0x1) != 0;
  }

  public Ratings$Blurb getBlurb() {
    return blurb;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeMessage(1, blurb);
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
      size += CodedOutputStream.computeMessageSize(1, blurb);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$AddJokesResponse$Builder newBuilder() {
    return new Ratings$AddJokesResponse$Builder();
  }

  public static Ratings$AddJokesResponse$Builder newBuilder(Ratings$AddJokesResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public Ratings$AddJokesResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$AddJokesResponse$Builder toBuilder() {
    return newBuilder(this);
  }
}
