/*
 * Holds one protobuf-lite message with six optional fields (timestamp, name, count, data, kind,
 * level), each tracked by a presence bit in bitField0. Instances come either from
 * AppMessageParser, which reads a CodedInputStream through the parsing constructor, or from
 * AppMessageBuilder, which fills the package-private fields directly. writeTo and
 * getSerializedSize emit only fields whose bit is set, in field-number order, and the size is
 * memoized on first use. Unset fields hold defaults: zero numbers, empty name and data, and
 * MessageKind.APPS.
 */
package com.zalnonex.proto.messages;

import java.io.IOException;

public final class AppMessage extends com.google.protobuf.GeneratedMessageLite
    implements AppMessageOrBuilder {
  private static final AppMessage DEFAULT_INSTANCE;
  public static com.google.protobuf.Parser<AppMessage> PARSER;
  /**
   * Presence bits: 1 timestamp, 2 name, 4 count, 8 data, 16 kind, 32 level; a clear bit means the
   * field is skipped when writing and sizing.
   */
  int bitField0;
  long timestamp;
  /**
   * Holds a String (the default or a builder value) or a ByteString (after parsing); getNameBytes
   * converts a String once and stores the result back.
   */
  Object name;
  int count;
  com.google.protobuf.ByteString data;
  MessageKind kind;
  int level;
  /**
   * Both memo fields use -1 for not yet computed.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  static {
    // The shared default gets its values from initFields; the builders compare against it by
    // reference and skip it when merging.
    DEFAULT_INSTANCE = new AppMessage((byte) 0);
    PARSER = new AppMessageParser();
    DEFAULT_INSTANCE.initFields();
  }

  private AppMessage() {
    super((byte) 0);
  }

  private AppMessage(byte noInit) {
  }

  AppMessage(char forBuilder) {
    this();
  }

  private AppMessage(com.google.protobuf.CodedInputStream input) {
    try {
      initFields();
      int done = 0;
      while (done == 0) {
        try {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 marks end of input and stops the loop.
            case 0:
              done = 1;
              break;
            // Each tag is the field number shifted left three bits plus the wire type: 8 is field
            // 1 varint, 18 is 2<<3|2 for length-delimited field 2, then 24, 34, 40 and 48 for
            // fields 3 to 6.
            case 8:
              this.bitField0 = 1 | this.bitField0;
              this.timestamp = input.b();
              break;
            case 18:
              this.bitField0 = 2 | this.bitField0;
              this.name = input.readBytes();
              break;
            case 24:
              this.bitField0 = 4 | this.bitField0;
              this.count = input.g();
              break;
            case 34:
              this.bitField0 = 8 | this.bitField0;
              this.data = input.readBytes();
              break;
            case 40:
              // A number MessageKind does not map yields null; the field then stays unset with
              // kind left at APPS.
              MessageKind value = MessageKind.valueOf(input.g());
              if (value != null) {
                this.bitField0 = 16 | this.bitField0;
                this.kind = value;
              }
              break;
            case 48:
              this.bitField0 = 32 | this.bitField0;
              this.level = input.g();
              break;
            default:
              // For any other tag, parsing continues only if input.skipField(tag) returns true;
              // otherwise it stops as at tag 0.
              if (input.skipField(tag)) {
                break;
              }
              done = 1;
              break;
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message rides on the exception so AppMessageBuilder.parseMerge can
          // keep the fields read before the error.
          e.setUnfinishedMessage(this);
          throw e;
        } catch (IOException e2) {
          com.google.protobuf.InvalidProtocolBufferException protobufException =
              new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage());
          protobufException.setUnfinishedMessage(this);
          throw protobufException;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  AppMessage(com.google.protobuf.CodedInputStream input, byte unused) {
    this(input);
  }

  public static AppMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppMessageBuilder newBuilder() {
    return new AppMessageBuilder();
  }

  /**
   * Caching the encoded bytes means later sizing and writing reuse one ByteString instead of
   * encoding the String again.
   */
  private com.google.protobuf.ByteString getNameBytes() {
    Object bs = this.name;
    if (!(bs instanceof String)) {
      return (com.google.protobuf.ByteString) bs;
    }
    com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) bs);
    this.name = b;
    return b;
  }

  private void initFields() {
    this.timestamp = 0;
    this.name = "";
    this.count = 0;
    this.data = com.google.protobuf.ByteString.EMPTY;
    this.kind = MessageKind.APPS;
    this.level = 0;
  }

  @Override
  public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fills the size memo before writing; the returned value is not needed here.
    getSerializedSize();
    if ((this.bitField0 & 1) == 1) {
      output.a(1, this.timestamp);
    }
    if ((this.bitField0 & 2) == 2) {
      output.writeBytes(2, getNameBytes());
    }
    if ((this.bitField0 & 4) == 4) {
      output.writeInt32(3, this.count);
    }
    if ((this.bitField0 & 8) == 8) {
      output.writeBytes(4, this.data);
    }
    if ((this.bitField0 & 16) == 16) {
      output.writeEnum(5, this.kind.value);
    }
    if ((this.bitField0 & 32) == 32) {
      output.writeInt32(6, this.level);
    }
  }

  @Override
  public final boolean isInitialized() {
    // No field is required, so this returns true on every call, storing 1 the first time.
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = 0;
    int size2 = this.memoizedSerializedSize;
    if (size2 != -1) {
      return size2;
    }
    // The total is the sum of each present field's encoded size; the result is stored so later
    // calls return it without recomputing.
    if ((this.bitField0 & 1) == 1) {
      size = 0 + com.google.protobuf.CodedOutputStream.b(1, this.timestamp);
    }
    if ((this.bitField0 & 2) == 2) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
    }
    if ((this.bitField0 & 4) == 4) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, this.count);
    }
    if ((this.bitField0 & 8) == 8) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, this.data);
    }
    if ((this.bitField0 & 16) == 16) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, this.kind.value);
    }
    if ((this.bitField0 & 32) == 32) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(6, this.level);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final com.google.protobuf.MessageLite.Builder toBuilder() {
    // Copies only the present fields into a new builder, via AppMessageBuilder.mergeFrom.
    return newBuilder().mergeFrom(this);
  }

  @Override
  public final com.google.protobuf.MessageLite.Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
