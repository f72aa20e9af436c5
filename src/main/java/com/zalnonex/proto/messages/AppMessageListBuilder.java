/*
 * Collects AppMessage entries for an AppMessageList by copy-on-write: items may be a list shared
 * with a message, and bit 1 of bitField0 marks when it is a private ArrayList that may be changed.
 * ensureItemsMutable copies before any modification, and building freezes the list and clears the
 * bit, so the built message and the builder can share it. Stream input is parsed whole and merged,
 * keeping entries read before an error.
 */
package com.zalnonex.proto.messages;

import com.google.protobuf.UninitializedMessageException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppMessageListBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
    implements AppMessageListOrBuilder {
  public List<AppMessage> items;
  private int bitField0;

  AppMessageListBuilder() {
    this.items = Collections.emptyList();
  }

  /**
   * On InvalidProtocolBufferException the unfinished list is merged before rethrowing, so entries
   * read before the failure are kept.
   */
  private AppMessageListBuilder parseMerge(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    try {
      AppMessageList partial = null;
      AppMessageList parsed;
      try {
        try {
          parsed = AppMessageList.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          partial = (AppMessageList) e.getUnfinishedMessage();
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

  /**
   * Copies by building a message and merging it into a fresh builder; as a side effect this
   * builder's list is frozen, so its next change copies again.
   */
  private AppMessageListBuilder buildPartialInternal() {
    return new AppMessageListBuilder().mergeFrom(buildPartialItems());
  }

  private AppMessageList buildPartialItems() {
    AppMessageList appMessageListMessage = new AppMessageList('\0');
    int from_bitField0_ = this.bitField0;
    // Wraps the private list as unmodifiable and clears bit 1 (&= -2 clears only the lowest bit),
    // so the message gets a list this builder will not change afterwards.
    if ((this.bitField0 & 1) == 1) {
      this.items = Collections.unmodifiableList(this.items);
      this.bitField0 &= -2;
    }
    appMessageListMessage.items = this.items;
    return appMessageListMessage;
  }

  public final AppMessageList build() {
    AppMessageList result = buildPartialItems();
    if (result.isInitialized()) {
      return result;
    }
    throw new UninitializedMessageException(result);
  }

  public final AppMessageListBuilder mergeFrom(AppMessageList other) {
    // Skips the default instance and empty sources. An empty builder adopts other's list by
    // reference with bit 1 cleared; a non-empty one makes its list private if needed and appends,
    // so 2 held entries plus 3 merged give 5 in that order.
    if (other != AppMessageList.getDefaultInstance() && !other.items.isEmpty()) {
      if (this.items.isEmpty()) {
        this.items = other.items;
        this.bitField0 &= -2;
      } else {
        ensureItemsMutable();
        this.items.addAll(other.items);
      }
    }
    return this;
  }

  @Override
  public final com.google.protobuf.AbstractMessageLite.Builder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return parseMerge(input, extensionRegistry);
  }

  @Override
  public final com.google.protobuf.GeneratedMessageLite.Builder b() {
    return buildPartialInternal();
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Object clone() {
    return buildPartialInternal();
  }

  @Override
  public final com.google.protobuf.AbstractMessageLite.Builder d() {
    return buildPartialInternal();
  }

  @Override
  public final com.google.protobuf.MessageLite buildPartial() {
    return buildPartialItems();
  }

  @Override
  public final com.google.protobuf.MessageLite f() {
    return build();
  }

  /**
   * Copies items into a new ArrayList only while bit 1 is clear; later calls do nothing until a
   * build clears the bit again.
   */
  public final void ensureItemsMutable() {
    if ((this.bitField0 & 1) != 1) {
      this.items = new ArrayList<>(this.items);
      this.bitField0 |= 1;
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
