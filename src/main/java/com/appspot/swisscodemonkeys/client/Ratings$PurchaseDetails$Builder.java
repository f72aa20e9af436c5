/*
 * Builds a Ratings$PurchaseDetails holding one optional string, sku, with presence bit 0x1 kept
 * beside it. buildPartial copies both into a new message; mergeFrom ORs in the other message's
 * bits and takes its sku only when that bit is set there.
 */
package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Ratings$PurchaseDetails; setting a field sets its presence bit in bitField.
 */
public final class Ratings$PurchaseDetails$Builder
    extends GeneratedMessageLite.Builder<Ratings$PurchaseDetails, Ratings$PurchaseDetails$Builder> {
  /**
   * Only bit 0x1 (sku) is used; once set it stays set, whatever string is stored later.
   */
  public int bitField;
  public String sku = "";

  Ratings$PurchaseDetails$Builder() {}

  public Ratings$PurchaseDetails$Builder setSku(String value) {
    bitField |= 0x1;
    sku = value;
    return this;
  }

  @Override
  public Ratings$PurchaseDetails getDefaultInstanceForType() {
    return Ratings$PurchaseDetails.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$PurchaseDetails build() {
    // isInitialized always returns true, so this never fails.
    return buildPartial();
  }

  @Override
  public Ratings$PurchaseDetails buildPartial() {
    Ratings$PurchaseDetails result = new Ratings$PurchaseDetails();
    result.bitField = bitField;
    result.sku = sku;
    return result;
  }

  @Override
  public Ratings$PurchaseDetails$Builder clone() {
    // Round-trips through a built message; strings are immutable, so sharing sku between the two
    // builders has no side effects.
    return new Ratings$PurchaseDetails$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$PurchaseDetails$Builder mergeFrom(Ratings$PurchaseDetails other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      sku = other.sku;
    }
    return this;
  }

  @Override
  public Ratings$PurchaseDetails$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    // Parses a full message before merging, so a sku in the stream replaces this builder's.
    return mergeFrom(Ratings$PurchaseDetails.PARSER.parsePartialFrom(input, registry));
  }
}
