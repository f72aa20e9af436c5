/*
 * Builder for Params: the setters for application name, request bytes and signature set bits 0x1,
 * 0x2 and 0x4. buildPartial copies every field and bit into a new Params, and mergeFrom copies
 * only the fields whose bit is set in the source.
 */
package scm.rpc.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for Params; setting a field sets its presence bit in bitField.
 */
public final class Params$Builder
    extends GeneratedMessageLite.Builder<Params, Params$Builder> {
  /**
   * Bits 0x4000 and 0x10000 mark deviceId and sessionKey; in this builder they are set only by
   * mergeFrom or by writing the public fields directly.
   */
  public int bitField;
  public String applicationName = "";
  public ByteString request = ByteString.EMPTY;
  public ByteString signature = ByteString.EMPTY;
  public String deviceId = "";
  public String sessionKey = "";

  Params$Builder() {}

  public Params$Builder setApplicationName(String value) {
    bitField |= 0x1;
    applicationName = value;
    return this;
  }

  public Params$Builder setRequest(ByteString value) {
    bitField |= 0x2;
    request = value;
    return this;
  }

  public Params$Builder setSignature(ByteString value) {
    bitField |= 0x4;
    signature = value;
    return this;
  }

  @Override
  public Params getDefaultInstanceForType() {
    return Params.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public Params build() {
    return buildPartial();
  }

  /**
   * Copies fields by reference; ByteString and String are immutable, so the message and the
   * builder can share them.
   */
  @Override
  public Params buildPartial() {
    Params result = new Params();
    result.bitField = bitField;
    result.applicationName = applicationName;
    result.request = request;
    result.signature = signature;
    result.deviceId = deviceId;
    result.sessionKey = sessionKey;
    return result;
  }

  @Override
  public Params$Builder clone() {
    return new Params$Builder().mergeFrom(buildPartial());
  }

  /**
   * Bits are OR-ed in and never cleared; for example, merging a Params with bitField 0x4 into a
   * builder at 0x3 gives 0x7 and replaces only the signature.
   */
  @Override
  public Params$Builder mergeFrom(Params other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      applicationName = other.applicationName;
    }
    if ((other.bitField & 0x2) != 0) {
      request = other.request;
    }
    if ((other.bitField & 0x4) != 0) {
      signature = other.signature;
    }
    if ((other.bitField & 0x4000) != 0) {
      deviceId = other.deviceId;
    }
    if ((other.bitField & 0x10000) != 0) {
      sessionKey = other.sessionKey;
    }
    return this;
  }

  /**
   * Parses a whole Params from the stream, then merges it as above; a parse failure propagates.
   */
  @Override
  public Params$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(Params.PARSER.parsePartialFrom(input, registry));
  }
}
