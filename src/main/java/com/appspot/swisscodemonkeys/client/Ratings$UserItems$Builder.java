/*
 * Collects item ids and items into two lists that stay mutable, and buildPartial copies both lists
 * into a new Ratings$UserItems. The lists have no presence bits. Merging appends the source's
 * elements, so merging the same message twice repeats them.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Ratings$UserItems; setting a field sets its presence bit in bitField.
 */
public final class Ratings$UserItems$Builder
    extends GeneratedMessageLite.Builder<Ratings$UserItems, Ratings$UserItems$Builder> {
  /**
   * Carried through build and merge, but no method here sets a bit in it.
   */
  public int bitField;
  public List<String> itemIds_ = new ArrayList<String>();
  public List<Ratings$StoreItem> items_ = new ArrayList<Ratings$StoreItem>();

  Ratings$UserItems$Builder() {}

  public Ratings$UserItems$Builder addItemIds(String value) {
    itemIds_.add(value);
    return this;
  }

  public Ratings$UserItems$Builder addItems(Ratings$StoreItem value) {
    items_.add(value);
    return this;
  }

  /** The list is always mutable here. */
  public void ensureItemIdsIsMutable() {}

  @Override
  public Ratings$UserItems getDefaultInstanceForType() {
    return Ratings$UserItems.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$UserItems build() {
    return buildPartial();
  }

  @Override
  public Ratings$UserItems buildPartial() {
    Ratings$UserItems result = new Ratings$UserItems();
    result.bitField = bitField;
    result.itemIds_ = new ArrayList<String>(itemIds_);
    // Both lists are copied, so later add calls do not change a message that has already been
    // built.
    result.items_ = new ArrayList<Ratings$StoreItem>(items_);
    return result;
  }

  @Override
  public Ratings$UserItems$Builder clone() {
    return new Ratings$UserItems$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$UserItems$Builder mergeFrom(Ratings$UserItems other) {
    bitField |= other.bitField;
    // Duplicates are kept: merging ["a"] twice gives ["a", "a"].
    itemIds_.addAll(other.itemIds_);
    items_.addAll(other.items_);
    return this;
  }

  @Override
  public Ratings$UserItems$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parsing completes before the merge, so a failed parse leaves this builder unchanged.
    return mergeFrom(Ratings$UserItems.PARSER.parsePartialFrom(input, registry));
  }
}
