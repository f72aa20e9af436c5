/*
 * Gathers a list of Blurb messages for a BlurbList. addBlurbs appends in call order, and
 * buildPartial gives the message its own copy of the list. mergeFrom appends every element of
 * another list after the existing ones. Stream input is parsed into a BlurbList first and then
 * merged.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder for Ratings$BlurbList; setting a field sets its presence bit in bitField.
 */
public final class Ratings$BlurbList$Builder
    extends GeneratedMessageLite.Builder<Ratings$BlurbList, Ratings$BlurbList$Builder> {
  public int bitField;
  /**
   * Mutable working list; its order is the order in which a built message writes the elements.
   */
  public List<Ratings$Blurb> blurbs = new ArrayList<Ratings$Blurb>();

  Ratings$BlurbList$Builder() {}

  public Ratings$BlurbList$Builder addBlurbs(Ratings$Blurb value) {
    blurbs.add(value);
    return this;
  }

  @Override
  public Ratings$BlurbList getDefaultInstanceForType() {
    return Ratings$BlurbList.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$BlurbList build() {
    return buildPartial();
  }

  @Override
  public Ratings$BlurbList buildPartial() {
    Ratings$BlurbList result = new Ratings$BlurbList();
    result.bitField = bitField;
    // A fresh ArrayList, so later addBlurbs calls on this builder do not change messages already
    // built. The Blurb elements themselves are shared.
    result.blurbs = new ArrayList<Ratings$Blurb>(blurbs);
    return result;
  }

  @Override
  public Ratings$BlurbList$Builder clone() {
    // Rebuilds the list through a built message, so the new builder starts with its own list.
    return new Ratings$BlurbList$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$BlurbList$Builder mergeFrom(Ratings$BlurbList other) {
    bitField |= other.bitField;
    // Repeated fields append rather than replace. Merging a two-element list into a builder
    // holding three gives five, duplicates included.
    blurbs.addAll(other.blurbs);
    return this;
  }

  @Override
  public Ratings$BlurbList$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Ratings$BlurbList.PARSER.parsePartialFrom(input, registry));
  }
}
