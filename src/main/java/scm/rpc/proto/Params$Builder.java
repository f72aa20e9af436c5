package scm.rpc.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Builder for Params; a setter sets the field and its presence bit in bitField.
 */
public final class Params$Builder extends GeneratedMessageLite.Builder<Params, Params$Builder> {
  public int bitField;
  public String applicationName = "";
  public ByteString request = ByteString.EMPTY;
  public ByteString signature = ByteString.EMPTY;
  public String deviceId = "";
  public String sessionKey = "";

  Params$Builder() {}

  public Params$Builder setApplicationName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x1;
    applicationName = value;
    return this;
  }

  public Params$Builder setRequest(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x2;
    request = value;
    return this;
  }

  public Params$Builder setSignature(ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x4;
    signature = value;
    return this;
  }

  public Params$Builder setDeviceId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x4000;
    deviceId = value;
    return this;
  }

  public Params$Builder setSessionKey(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x10000;
    sessionKey = value;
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

  @Override
  public Params$Builder mergeFrom(Params other) {
    if ((other.bitField & 0x1) != 0) {
      bitField |= 0x1;
      applicationName = other.applicationName;
    }
    if ((other.bitField & 0x2) != 0) {
      bitField |= 0x2;
      request = other.request;
    }
    if ((other.bitField & 0x4) != 0) {
      bitField |= 0x4;
      signature = other.signature;
    }
    if ((other.bitField & 0x4000) != 0) {
      bitField |= 0x4000;
      deviceId = other.deviceId;
    }
    if ((other.bitField & 0x10000) != 0) {
      bitField |= 0x10000;
      sessionKey = other.sessionKey;
    }
    return this;
  }

  @Override
  public Params$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException {
    Params parsed = null;
    try {
      parsed = Params.PARSER.parsePartialFrom(input, registry);
    } catch (InvalidProtocolBufferException e) {
      parsed = (Params) e.getUnfinishedMessage();
      throw e;
    } finally {
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
