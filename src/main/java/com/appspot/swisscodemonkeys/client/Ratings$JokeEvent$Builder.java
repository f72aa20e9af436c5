/*
 * Collects up to four optional fields of a Ratings$JokeEvent in a private scratch instance, each
 * setter marking its own presence bit there. buildPartial copies the scratch fields and bits into
 * a fresh message, so messages already built do not change when the builder keeps being used.
 * Merging goes through the setters, so only fields marked present on the other message are copied
 * and marked here.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$JokeEvent; setting a field sets its presence bit in bitField.
 */
public final class Ratings$JokeEvent$Builder
    extends GeneratedMessageLite.Builder<Ratings$JokeEvent, Ratings$JokeEvent$Builder> {
  /**
   * Scratch store for values and presence bits; it is never handed out, only copied from.
   */
  private final Ratings$JokeEvent event = new Ratings$JokeEvent();

  Ratings$JokeEvent$Builder() {}

  public Ratings$JokeEvent$Builder setType(Ratings$JokeEventType value) {
    // Bits in use: 0x1 type, 0x2 id, 0x4 value, 0x8 origin.
    event.bitField |= 0x1;
    event.type = value;
    return this;
  }

  public Ratings$JokeEvent$Builder setId(long value) {
    event.bitField |= 0x2;
    event.id = value;
    return this;
  }

  public Ratings$JokeEvent$Builder setValue(double value) {
    event.bitField |= 0x4;
    event.value = value;
    return this;
  }

  public Ratings$JokeEvent$Builder setOrigin(Ratings$EventOrigin value) {
    event.bitField |= 0x8;
    event.origin = value;
    return this;
  }

  @Override
  public Ratings$JokeEvent getDefaultInstanceForType() {
    return Ratings$JokeEvent.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$JokeEvent build() {
    // Never rejects, because isInitialized always returns true.
    return buildPartial();
  }

  @Override
  public Ratings$JokeEvent buildPartial() {
    Ratings$JokeEvent result = new Ratings$JokeEvent();
    result.bitField = event.bitField;
    result.type = event.type;
    result.id = event.id;
    result.value = event.value;
    result.origin = event.origin;
    return result;
  }

  @Override
  public Ratings$JokeEvent$Builder clone() {
    // Round-trips through a built message, so the clone gets its own scratch instance with the
    // same bits and values.
    return new Ratings$JokeEvent$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$JokeEvent$Builder mergeFrom(Ratings$JokeEvent other) {
    // Example: other.bitField 0x6 calls only setId and setValue, so type and origin keep this
    // builder's values and bits.
    if ((other.bitField & 0x1) != 0) {
      setType(other.type);
    }
    if ((other.bitField & 0x2) != 0) {
      setId(other.id);
    }
    if ((other.bitField & 0x4) != 0) {
      setValue(other.value);
    }
    if ((other.bitField & 0x8) != 0) {
      setOrigin(other.origin);
    }
    return this;
  }

  @Override
  public Ratings$JokeEvent$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a whole event first, so fields in the stream override this builder's and absent ones
    // are kept.
    return mergeFrom(Ratings$JokeEvent.PARSER.parsePartialFrom(input, registry));
  }
}
