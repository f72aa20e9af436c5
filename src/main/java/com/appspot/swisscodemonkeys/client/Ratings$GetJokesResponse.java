/*
 * Returns the jokes asked for, and optionally one joke's details, as two nested messages in
 * protobuf wire format. The stream constructor reads field 1 into blurbs and field 2 into details,
 * setting bits 0x1 and 0x2. writeTo writes each nested message only under its bit, and
 * getSerializedSize sums the same two terms and caches the result. newBuilder, newBuilderForType
 * and toBuilder hand out builders; toBuilder copies the set fields.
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
 * The jokes asked for, and the details of one.
 */
public final class Ratings$GetJokesResponse extends GeneratedMessageLite {
  private static final Ratings$GetJokesResponse defaultInstance =
      new Ratings$GetJokesResponse();
  public static final Parser<Ratings$GetJokesResponse> PARSER =
      new GetJokesResponseParser();

  public int bitField;
  public Ratings$BlurbList blurbs = Ratings$BlurbList.getDefaultInstance();
  public Ratings$BlurbDetails details = Ratings$BlurbDetails.getDefaultInstance();
  /**
   * Caches getSerializedSize; -1 means not computed yet.
   */
  private int memoizedSize = -1;

  Ratings$GetJokesResponse() {}

  Ratings$GetJokesResponse(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. Reading ends when readTag
      // returns 0.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 10:
            bitField |= 0x1;
            // A second field 1 replaces the earlier list, so only the last BlurbList in the bytes
            // survives.
            blurbs = input.readMessage(Ratings$BlurbList.PARSER, registry);
            break;
          case 18:
            bitField |= 0x2;
            details = input.readMessage(Ratings$BlurbDetails.PARSER, registry);
            break;
          default:
            // Any other tag is skipped and not kept.
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Rethrows with the partly read message attached.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Wraps other I/O failures the same way.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$GetJokesResponse getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$GetJokesResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$GetJokesResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      // Each nested message is written as tag, length, then its bytes, so a set but empty
      // BlurbList still costs two bytes.
      output.writeMessage(1, blurbs);
    }
    if ((bitField & 0x2) != 0) {
      output.writeMessage(2, details);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      // Must add the same bytes that writeTo emits for this bit, tag and length included.
      size += CodedOutputStream.computeMessageSize(1, blurbs);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeMessageSize(2, details);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$GetJokesResponse$Builder newBuilder() {
    return new Ratings$GetJokesResponse$Builder();
  }

  @Override
  public Ratings$GetJokesResponse$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$GetJokesResponse$Builder toBuilder() {
    // The returned builder starts with this message's set fields and bits.
    return newBuilder().mergeFrom(this);
  }
}
