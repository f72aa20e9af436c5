package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$StoreTransaction; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$StoreTransaction$Builder extends GeneratedMessageLite.Builder<Ratings$StoreTransaction, Ratings$StoreTransaction$Builder> {
  public int bitField;
  public String sku = "";
  public int credits = 0;
  public long time = 0L;

  Ratings$StoreTransaction$Builder() {}

  public Ratings$StoreTransaction$Builder setSku(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    sku = value;
    return this;
  }

  public Ratings$StoreTransaction$Builder setCredits(int value) {
    bitField |= 0x2;
    credits = value;
    return this;
  }

  public Ratings$StoreTransaction$Builder setTime(long value) {
    bitField |= 0x4;
    time = value;
    return this;
  }

  @Override
  public Ratings$StoreTransaction getDefaultInstanceForType() {
    return Ratings$StoreTransaction.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$StoreTransaction build() {
    return buildPartial();
  }

  @Override
  public Ratings$StoreTransaction buildPartial() {
    Ratings$StoreTransaction result = new Ratings$StoreTransaction();
    result.bitField = bitField;
    result.sku = sku;
    result.credits = credits;
    result.time = time;
    return result;
  }

  @Override
  public Ratings$StoreTransaction$Builder clone() {
    return new Ratings$StoreTransaction$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$StoreTransaction$Builder mergeFrom(Ratings$StoreTransaction other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      sku = other.sku;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      credits = other.credits;
    }
    if ((other.bitField & 0x4) != 0) {
      bitField |= 0x4;
      time = other.time;
    }
    return this;
  }

  @Override
  public Ratings$StoreTransaction$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$StoreTransaction parsed = null;
    try {
      parsed = Ratings$StoreTransaction.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$StoreTransaction) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
