/*
 * Holds an ordered repeated field of Blurb messages under field 1 and converts it to and from the
 * wire format. The parsing constructor appends one Blurb for each occurrence of field 1, in input
 * order. writeTo and getSerializedSize walk the same list, so the encoding has one
 * length-delimited entry per element. getBlurbsCount and getBlurbs read the list, and toBuilder
 * hands it to a builder for edits.
 */
package com.appspot.swisscodemonkeys.client;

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
 * A list of jokes.
 */
public final class Ratings$BlurbList extends GeneratedMessageLite {
  private static final Ratings$BlurbList defaultInstance =
      new Ratings$BlurbList();
  public static final Parser<Ratings$BlurbList> PARSER =
      new BlurbListParser();

  public int bitField;
  /**
   * Starts as the shared empty list, so an instance with no elements needs no list of its own.
   */
  public List<Ratings$Blurb> blurbs = Collections.emptyList();
  private int memoizedSize = -1;

  Ratings$BlurbList() {}

  Ratings$BlurbList(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          case 10:
            // Collections.emptyList cannot be added to, so the first element swaps in an
            // ArrayList; later elements reuse it.
            if (!(blurbs instanceof ArrayList)) {
              blurbs = new ArrayList<Ratings$Blurb>();
            }
            // Tag 10 is field 1, length-delimited (1 << 3 | 2). Each occurrence adds one element.
            blurbs.add(input.readMessage(Ratings$Blurb.PARSER, registry));
            break;
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled list before rethrowing.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Rewraps other I/O errors in the parser's exception type with the partial message attached.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Ratings$BlurbList getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public Ratings$BlurbList getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<Ratings$BlurbList> getParserForType() {
    return PARSER;
  }

  public int getBlurbsCount() {
    return blurbs.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getBlurbsCount() - 1, including any
   * index on an empty list.
   */
  public Ratings$Blurb getBlurbs(int index) {
    return blurbs.get(index);
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // No presence bit is checked, so an empty list writes nothing.
    for (Ratings$Blurb value : blurbs) {
      output.writeMessage(1, value);
    }
  }

  @Override
  public int getSerializedSize() {
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    for (Ratings$Blurb value : blurbs) {
      // Each entry adds a one-byte tag and a varint length. Example: two Blurbs of 5 and 130 bytes
      // cost 1+1+5 and 1+2+130, since 130 needs a two-byte length, for 140 in total.
      size += CodedOutputStream.computeMessageSize(1, value);
    }
    memoizedSize = size;
    return size;
  }

  public static Ratings$BlurbList$Builder newBuilder() {
    return new Ratings$BlurbList$Builder();
  }

  @Override
  public Ratings$BlurbList$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Ratings$BlurbList$Builder toBuilder() {
    // The new builder gets its own ArrayList holding this message's elements.
    return newBuilder().mergeFrom(this);
  }
}
