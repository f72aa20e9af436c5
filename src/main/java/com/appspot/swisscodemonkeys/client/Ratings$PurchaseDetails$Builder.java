package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$PurchaseDetails; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$PurchaseDetails$Builder extends GeneratedMessageLite.Builder<Ratings$PurchaseDetails, Ratings$PurchaseDetails$Builder> {
  public int bitField;
  public String sku = "";
  public String token = "";

  Ratings$PurchaseDetails$Builder() {}

  public Ratings$PurchaseDetails$Builder setSku(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    sku = value;
    return this;
  }

  public Ratings$PurchaseDetails$Builder setToken(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x2;
    token = value;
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
    return buildPartial();
  }

  @Override
  public Ratings$PurchaseDetails buildPartial() {
    Ratings$PurchaseDetails result = new Ratings$PurchaseDetails();
    result.bitField = bitField;
    result.sku = sku;
    result.token = token;
    return result;
  }

  @Override
  public Ratings$PurchaseDetails$Builder clone() {
    return new Ratings$PurchaseDetails$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$PurchaseDetails$Builder mergeFrom(Ratings$PurchaseDetails other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      sku = other.sku;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      token = other.token;
    }
    return this;
  }

  @Override
  public Ratings$PurchaseDetails$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$PurchaseDetails parsed = null;
    try {
      parsed = Ratings$PurchaseDetails.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$PurchaseDetails) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
