/*
 * Accumulates AppMessage field values and presence bits, then copies them into a new AppMessage in
 * buildPartialInternal. Setters and mergeFrom set the matching bit in bitField0, so the built
 * message writes that field; mergeFrom copies only fields the source marks present. Stream input
 * goes through parseMerge, which parses a whole AppMessage and merges it, keeping whatever was
 * read before an error. Copies (clone, b, d) build a partial message and merge it into a fresh
 * builder.
 */
package com.zalnonex.proto.messages;

import com.google.protobuf.UninitializedMessageException;

public final class AppMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements AppMessageOrBuilder {
  public int bitField0;
  private long timestamp;
  public Object name = "";
  private int count;
  private com.google.protobuf.ByteString data = com.google.protobuf.ByteString.EMPTY;
  private MessageKind kind = MessageKind.APPS;
  private int level;

  AppMessageBuilder() {
  }

  /**
   * On InvalidProtocolBufferException the unfinished message attached by the parsing constructor
   * is merged before the exception is rethrown, so fields read before the failure survive; other
   * errors merge nothing.
   */
  private AppMessageBuilder parseMerge(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    try {
      AppMessage partial = null;
      AppMessage parsed;
      try {
        try {
          parsed = AppMessage.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          partial = (AppMessage) e.getUnfinishedMessage();
          throw e;
        }
      } catch (Throwable e) {
        if (partial != null) {
          mergeFrom(partial);
        }
        throw e;
      }
      mergeFrom(parsed);
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private AppMessage buildPartialInternal() {
    // Starts with bit 1 and clears it when the builder lacks a timestamp; the other bits are ORed
    // in one by one. Every value is copied whatever its bit, so an unset field carries the
    // builder's default. Example: builder bits 33 (timestamp and level) give message bits 1 | 32 =
    // 33.
    int bitField0 = 1;
    AppMessage appMessage = new AppMessage('\0');
    int from_bitField0_ = this.bitField0;
    if ((from_bitField0_ & 1) != 1) {
      bitField0 = 0;
    }
    appMessage.timestamp = this.timestamp;
    if ((from_bitField0_ & 2) == 2) {
      bitField0 |= 2;
    }
    appMessage.name = this.name;
    if ((from_bitField0_ & 4) == 4) {
      bitField0 |= 4;
    }
    appMessage.count = this.count;
    if ((from_bitField0_ & 8) == 8) {
      bitField0 |= 8;
    }
    appMessage.data = this.data;
    if ((from_bitField0_ & 16) == 16) {
      bitField0 |= 16;
    }
    appMessage.kind = this.kind;
    if ((from_bitField0_ & 32) == 32) {
      bitField0 |= 32;
    }
    appMessage.level = this.level;
    appMessage.bitField0 = bitField0;
    return appMessage;
  }

  public final AppMessage build() {
    AppMessage result = buildPartialInternal();
    // AppMessage.isInitialized returns true on every call, so build returns whatever
    // buildPartialInternal produced.
    if (result.isInitialized()) {
      return result;
    }
    throw new UninitializedMessageException(result);
  }

  public final AppMessageBuilder setLevel(int value) {
    this.bitField0 |= 32;
    this.level = value;
    return this;
  }

  public final AppMessageBuilder setTimestamp(long value) {
    this.bitField0 |= 1;
    this.timestamp = value;
    return this;
  }

  /**
   * Both setKind and setData reject null before touching the bits, so a failed call leaves the
   * builder unchanged.
   */
  public final AppMessageBuilder setKind(MessageKind value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 16;
    this.kind = value;
    return this;
  }

  public final AppMessageBuilder setData(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.bitField0 |= 8;
    this.data = value;
    return this;
  }

  /**
   * Returns at once for the shared default instance, matched by reference. Otherwise each field
   * present in other overwrites this builder's value and sets its bit, while absent fields keep
   * their current values. Example: merging a message with only count 5 into a builder holding
   * timestamp 7 leaves timestamp 7 and count 5, bits 1 | 4 = 5.
   */
  public final AppMessageBuilder mergeFrom(AppMessage other) {
    boolean hasField;
    boolean hasLevel = true;
    if (other == AppMessage.getDefaultInstance()) {
      return this;
    }
    if ((other.bitField0 & 1) == 1) {
      hasField = true;
    } else {
      hasField = false;
    }
    if (hasField) {
      setTimestamp(other.timestamp);
    }
    if ((other.bitField0 & 2) == 2) {
      hasField = true;
    } else {
      hasField = false;
    }
    if (hasField) {
      // The name is copied as is, so it may be a String or a ByteString.
      this.bitField0 |= 2;
      this.name = other.name;
    }
    if ((other.bitField0 & 4) == 4) {
      hasField = true;
    } else {
      hasField = false;
    }
    if (hasField) {
      int value = other.count;
      this.bitField0 |= 4;
      this.count = value;
    }
    if ((other.bitField0 & 8) == 8) {
      hasField = true;
    } else {
      hasField = false;
    }
    if (hasField) {
      setData(other.data);
    }
    if ((other.bitField0 & 16) == 16) {
      hasField = true;
    } else {
      hasField = false;
    }
    if (hasField) {
      setKind(other.kind);
    }
    if ((other.bitField0 & 32) != 32) {
      hasLevel = false;
    }
    if (hasLevel) {
      setLevel(other.level);
    }
    return this;
  }

  @Override
  public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return parseMerge(input, extensionRegistry);
  }

  /**
   * Each of b, clone and d returns an independent builder made by cloneInternal.
   */
  @Override
  public final com.google.protobuf.GeneratedMessageLite.Builder b() {
    return cloneInternal();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Object clone() {
    return cloneInternal();
  }

  @Override
  public final com.google.protobuf.AbstractMessageLite.Builder d() {
    return cloneInternal();
  }

  @Override
  public final com.google.protobuf.MessageLite buildPartial() {
    return buildPartialInternal();
  }

  @Override
  public final com.google.protobuf.MessageLite f() {
    return build();
  }

  /**
   * The new builder receives only fields whose bits are set here; the rest keep its defaults.
   */
  private AppMessageBuilder cloneInternal() {
    return new AppMessageBuilder().mergeFrom(buildPartialInternal());
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
