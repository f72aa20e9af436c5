/*
 * Protobuf-lite message holding repeated field 1, a list of AppMessage entries.
 * parseFrom(InputStream) goes through AppMessageListParser to the stream-reading constructor,
 * which collects entries into a list and then makes it unmodifiable. writeTo and getSerializedSize
 * walk the items in order, and the size is memoized after the first computation.
 * AppMessageListBuilder hands its list to a message made with the package-private constructor.
 */
package com.zalnonex.proto.messages;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppMessageList extends com.google.protobuf.GeneratedMessageLite
    implements AppMessageListOrBuilder {
  private static final AppMessageList DEFAULT_INSTANCE;
  public static com.google.protobuf.Parser<AppMessageList> PARSER;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  /**
   * Starts as an empty list for the default instance, parsed messages and builder output; parsed
   * entries keep wire order.
   */
  public List<AppMessage> items;

  static {
    DEFAULT_INSTANCE = new AppMessageList((byte) 0);
    PARSER = new AppMessageListParser();
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }

  private AppMessageList() {
    super((byte) 0);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  private AppMessageList(byte noInit) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
  }

  AppMessageList(char forBuilder) {
    this();
  }

  private AppMessageList(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    try {
      // Bit 1 records that items was replaced by a fresh ArrayList, so the first entry allocates
      // the list and later ones append to it.
      int mutable_bitField0_ = 0;
      this.items = Collections.emptyList();
      int done = 0;
      try {
        while (done == 0) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = 1;
                break;
              // Tag 10 is field 1 with wire type 2 (length-delimited); each occurrence is one
              // nested AppMessage read with AppMessage.PARSER.
              case 10:
                if ((mutable_bitField0_ & 1) != 1) {
                  this.items = new ArrayList<>();
                  mutable_bitField0_ |= 1;
                }
                this.items.add(input.readMessage(AppMessage.PARSER, extensionRegistry));
                break;
              default:
                if (input.skipField(tag)) {
                  break;
                }
                done = 1;
                break;
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching this object lets AppMessageListBuilder.parseMerge keep the entries read
            // before the failure.
            e.setUnfinishedMessage(this);
            throw e;
          } catch (IOException e2) {
            com.google.protobuf.InvalidProtocolBufferException protobufException =
                new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage());
            protobufException.setUnfinishedMessage(this);
            throw protobufException;
          }
        }
      } finally {
        // This runs on success and on error, so the partial message carried by an exception also
        // exposes an unmodifiable list.
        if ((mutable_bitField0_ & 1) == 1) {
          this.items = Collections.unmodifiableList(this.items);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  AppMessageList(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry, byte unused) {
    this(input, extensionRegistry);
  }

  public static AppMessageList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppMessageList parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }

  public static AppMessageListBuilder newBuilder() {
    return new AppMessageListBuilder();
  }

  @Override
  public final void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
    // Fills the size memo before writing the entries; the returned value is not needed here.
    getSerializedSize();
    for (int i = 0; i < this.items.size(); i++) {
      output.writeMessage(1, this.items.get(i));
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
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Each entry adds its tag, its length prefix and its own serialized size; the sum is stored
    // for later calls.
    for (int i = 0; i < this.items.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.items.get(i));
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  public final com.google.protobuf.MessageLite.Builder toBuilder() {
    // Copies the entries into a new builder, via AppMessageListBuilder.mergeFrom.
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
