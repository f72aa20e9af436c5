/*
 * Builds a Ratings$GetJokesResponse from two optional nested messages: a list of jokes and one
 * joke's details. The setters mark bits 0x1 and 0x2. buildPartial passes bitField and both
 * references into a new message. clone and both mergeFrom overloads route through
 * mergeFrom(message), which takes a nested message only when the source has its bit set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$GetJokesResponse; setting a field sets its presence bit in bitField.
 */
public final class Ratings$GetJokesResponse$Builder
    extends GeneratedMessageLite.Builder<Ratings$GetJokesResponse,
        Ratings$GetJokesResponse$Builder> {
  public int bitField;
  /**
   * Starts at the shared default BlurbList with its bit clear, so nothing is written for it until
   * setBlurbs is called.
   */
  public Ratings$BlurbList blurbs = Ratings$BlurbList.getDefaultInstance();
  public Ratings$BlurbDetails details = Ratings$BlurbDetails.getDefaultInstance();

  Ratings$GetJokesResponse$Builder() {}

  public Ratings$GetJokesResponse$Builder setBlurbs(Ratings$BlurbList value) {
    bitField |= 0x1;
    // Stores the reference as given, and buildPartial passes the same object on to the message.
    blurbs = value;
    return this;
  }

  public Ratings$GetJokesResponse$Builder setDetails(Ratings$BlurbDetails value) {
    bitField |= 0x2;
    details = value;
    return this;
  }

  @Override
  public Ratings$GetJokesResponse getDefaultInstanceForType() {
    return Ratings$GetJokesResponse.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$GetJokesResponse build() {
    return buildPartial();
  }

  @Override
  public Ratings$GetJokesResponse buildPartial() {
    Ratings$GetJokesResponse result = new Ratings$GetJokesResponse();
    result.bitField = bitField;
    result.blurbs = blurbs;
    result.details = details;
    return result;
  }

  @Override
  public Ratings$GetJokesResponse$Builder clone() {
    return new Ratings$GetJokesResponse$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$GetJokesResponse$Builder mergeFrom(Ratings$GetJokesResponse other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      // Replaces the whole list instead of appending to it, so merging two responses keeps only
      // the later list.
      blurbs = other.blurbs;
    }
    if ((other.bitField & 0x2) != 0) {
      details = other.details;
    }
    return this;
  }

  @Override
  public Ratings$GetJokesResponse$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // The stream is parsed before any merge, so a parse error leaves this builder as it was.
    return mergeFrom(Ratings$GetJokesResponse.PARSER.parsePartialFrom(input, registry));
  }
}
