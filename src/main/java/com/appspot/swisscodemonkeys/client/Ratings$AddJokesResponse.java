/*
 * Holds at most one Blurb as a protobuf-lite message and converts it to and from the wire format.
 * The parsing constructor reads tags until end of input and sets presence bit 0x1 when field 1
 * arrives. writeTo and getSerializedSize then emit or count that field only when the bit is set.
 * newBuilder gives an empty builder, and toBuilder seeds one from this message.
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
 * The posted joke.
 */
public final class Ratings$AddJokesResponse extends GeneratedMessageLite {
  /**
   * Shared empty instance with no bits set, so it serializes to zero bytes.
   */
  private static final Ratings$AddJokesResponse defaultInstance =
      new Ratings$AddJokesResponse();
  public static final Parser<Ratings$AddJokesResponse> PARSER =
      new AddJokesResponseParser();

  public int bitField;
  public Ratings$Blurb blurb = Ratings$Blurb.getDefaultInstance();
  /**
   * -1 means the size has not been computed yet; after the first getSerializedSize call the stored
   * value is returned as is.
   */
  private int memoizedSize = -1;

  Ratings$AddJokesResponse() {}

  Ratings$AddJokesResponse(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message. If
          // the field appears twice, the later Blurb replaces the earlier one.
          case 10:
            bitField |= 0x1;
            blurb = input.readMessage(Ratings$Blurb.PARSER, registry);
            break;
          default:
            // Unknown tags are skipped, so input carrying extra fields still parses.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so the caller can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are rewrapped so callers handle a single exception type.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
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

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // A blurb assigned straight to the public field without bit 0x1 is not written.
    if ((bitField & 0x1) != 0) {
      output.writeMessage(1, blurb);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeMessageSize(1, blurb);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$AddJokesResponse$Builder newBuilder() {
    return new Ratings$AddJokesResponse$Builder();
  }

  @Override
  public Ratings$AddJokesResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$AddJokesResponse$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
