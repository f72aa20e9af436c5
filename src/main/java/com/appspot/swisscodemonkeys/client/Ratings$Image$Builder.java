package com.appspot.swisscodemonkeys.client;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Ratings$Image; a setter sets the field and its presence bit in bitField.
 */
public final class Ratings$Image$Builder extends GeneratedMessageLite.Builder<Ratings$Image, Ratings$Image$Builder> {
  public int bitField;
  public ByteString data = ByteString.EMPTY;

  Ratings$Image$Builder() {}

  public Ratings$Image$Builder setData(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    data = value;
    return this;
  }

  @Override
  public Ratings$Image getDefaultInstanceForType() {
    return Ratings$Image.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Ratings$Image build() {
    return buildPartial();
  }

  @Override
  public Ratings$Image buildPartial() {
    Ratings$Image result = new Ratings$Image();
    result.bitField = bitField;
    result.data = data;
    return result;
  }

  @Override
  public Ratings$Image$Builder clone() {
    return new Ratings$Image$Builder().mergeFrom(buildPartial());
  }

  @Override
  public Ratings$Image$Builder mergeFrom(Ratings$Image other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      data = other.data;
    }
    return this;
  }

  @Override
  public Ratings$Image$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Ratings$Image parsed = null;
    try {
      parsed = Ratings$Image.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Ratings$Image) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
