/*
 * Accumulates the single bytes field of a Ratings$Image together with its presence bit, then
 * copies both into a new message in buildPartial. Merging from a message or from a stream ORs in
 * the other side's presence bits and overwrites data only where the other side has it set.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$Image; setting a field sets its presence bit in bitField.
 */
public final class Ratings$Image$Builder
    extends GeneratedMessageLite.Builder<Ratings$Image, Ratings$Image$Builder> {
  /**
   * Bit 0x1 marks data as set; once set it stays set, even if setData later stores an empty
   * ByteString.
   */
  public int bitField;
  public ByteString data = ByteString.EMPTY;

  Ratings$Image$Builder() {}

  public Ratings$Image$Builder setData(ByteString value) {
    bitField |= 0x1;
    data = value;
    return this;
  }

  @Override
  public Ratings$Image getDefaultInstanceForType() {
    return Ratings$Image.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$Image build() {
    // isInitialized always returns true, so build never rejects and returns exactly what
    // buildPartial returns.
    return buildPartial();
  }

  @Override
  public Ratings$Image buildPartial() {
    Ratings$Image result = new Ratings$Image();
    result.bitField = bitField;
    result.data = data;
    return result;
  }

  @Override
  public Ratings$Image$Builder clone() {
    // Copies by round-tripping through a fresh message, so the clone starts with the same bit and
    // data; ByteString is immutable, so neither builder sees the other's later setData.
    return new Ratings$Image$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$Image$Builder mergeFrom(Ratings$Image other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      data = other.data;
    }
    return this;
  }

  @Override
  public Ratings$Image$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a whole message before merging, so data present in the stream replaces this builder's
    // value and an absent one keeps it.
    return mergeFrom(Ratings$Image.PARSER.parsePartialFrom(input, registry));
  }
}
