/*
 * Mutable builder for DeviceInfo: each setter stores a value and sets that field's bit, from 0x1
 * for manufacturer to 0x20 for versionCode. buildPartial copies every field and bit into a new
 * message, and mergeFrom copies only the fields whose bit is set in the source.
 */
package scm.e;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Builder for DeviceInfo; setting a field sets its presence bit in bitField.
 */
public final class DeviceInfo$Builder
    extends GeneratedMessageLite.Builder<DeviceInfo, DeviceInfo$Builder> {
  /**
   * A set bit makes the built message write that field even when its value equals the default, so
   * setModel("") still sets 0x2.
   */
  public int bitField;
  public String manufacturer = "";
  public String model = "";
  public int sdkVersion;
  public String language = "";
  public String packageName = "";
  public int versionCode;

  DeviceInfo$Builder() {}

  public DeviceInfo$Builder setManufacturer(String value) {
    bitField |= 0x1;
    manufacturer = value;
    return this;
  }

  public DeviceInfo$Builder setModel(String value) {
    bitField |= 0x2;
    model = value;
    return this;
  }

  public DeviceInfo$Builder setSdkVersion(int value) {
    bitField |= 0x4;
    sdkVersion = value;
    return this;
  }

  public DeviceInfo$Builder setLanguage(String value) {
    bitField |= 0x8;
    language = value;
    return this;
  }

  public DeviceInfo$Builder setPackageName(String value) {
    bitField |= 0x10;
    packageName = value;
    return this;
  }

  public DeviceInfo$Builder setVersionCode(int value) {
    bitField |= 0x20;
    versionCode = value;
    return this;
  }

  @Override
  public DeviceInfo getDefaultInstanceForType() {
    return DeviceInfo.getDefaultInstance();
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  /**
   * There are no required fields, so isInitialized is always true and build can return
   * buildPartial with no further check.
   */
  @Override
  public DeviceInfo build() {
    return buildPartial();
  }

  @Override
  public DeviceInfo buildPartial() {
    DeviceInfo result = new DeviceInfo();
    result.bitField = bitField;
    result.manufacturer = manufacturer;
    result.model = model;
    result.sdkVersion = sdkVersion;
    result.language = language;
    result.packageName = packageName;
    result.versionCode = versionCode;
    return result;
  }

  /**
   * Round-trips through a built message and merges it into a fresh builder, which takes over the
   * bits and every field whose bit is set.
   */
  @Override
  public DeviceInfo$Builder clone() {
    return new DeviceInfo$Builder().mergeFrom(buildPartial());
  }

  /**
   * Bits are OR-ed in and never cleared: a field set here but unset in other keeps its value, and
   * a field set in other replaces it.
   */
  @Override
  public DeviceInfo$Builder mergeFrom(DeviceInfo other) {
    bitField |= other.bitField;
    if ((other.bitField & 0x1) != 0) {
      manufacturer = other.manufacturer;
    }
    if ((other.bitField & 0x2) != 0) {
      model = other.model;
    }
    if ((other.bitField & 0x4) != 0) {
      sdkVersion = other.sdkVersion;
    }
    if ((other.bitField & 0x8) != 0) {
      language = other.language;
    }
    if ((other.bitField & 0x10) != 0) {
      packageName = other.packageName;
    }
    if ((other.bitField & 0x20) != 0) {
      versionCode = other.versionCode;
    }
    return this;
  }

  /**
   * Parses a whole message from the stream, then merges it as above; a parse failure propagates as
   * InvalidProtocolBufferException.
   */
  @Override
  public DeviceInfo$Builder mergeFrom(
      CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
    return mergeFrom(DeviceInfo.PARSER.parsePartialFrom(input, registry));
  }
}
