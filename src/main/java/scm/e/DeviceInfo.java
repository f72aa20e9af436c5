/*
 * Protobuf lite message with six optional device and app fields, each paired with a presence bit
 * in bitField. The stream constructor turns tags into fields and bits, and writeTo and
 * getSerializedSize handle only the fields whose bit is set. Builders come from newBuilder or
 * toBuilder, and the serialized size is cached after it is first computed.
 */
package scm.e;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Device info sent with the ratings calls.
 */
public final class DeviceInfo extends GeneratedMessageLite {
  /**
   * Shared empty instance with no bits set, returned by both getDefaultInstance and
   * getDefaultInstanceForType.
   */
  private static final DeviceInfo defaultInstance =
      new DeviceInfo();
  /**
   * Used by getParserForType and by the builder's stream merge; each parse makes a new message
   * through the stream constructor.
   */
  public static final Parser<DeviceInfo> PARSER =
      new com.google.protobuf.AbstractParser<DeviceInfo>() {
        @Override
        public DeviceInfo parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return new DeviceInfo(input, registry, (byte) 0);
        }
      };

  public int bitField;
  public String manufacturer = "";
  public String model = "";
  public int sdkVersion;
  public String language = "";
  public String packageName = "";
  public int versionCode;
  /**
   * -1 marks the size as not yet computed.
   */
  private int memoizedSize = -1;

  DeviceInfo() {}

  DeviceInfo(CodedInputStream input, ExtensionRegistryLite registry, byte unused)
      throws InvalidProtocolBufferException {
    try {
      // readTag returns 0 at the end of input, which ends the loop.
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        switch (tag) {
          // A protobuf tag is the field number shifted left by three plus the wire type: 10 is
          // field 1 length-delimited, 24 is field 3 varint and 48 is field 6 varint.
          case 10:
            bitField |= 0x1;
            manufacturer = input.readString();
            break;
          case 18:
            bitField |= 0x2;
            model = input.readString();
            break;
          case 24:
            bitField |= 0x4;
            sdkVersion = input.readInt32();
            break;
          case 34:
            bitField |= 0x8;
            language = input.readString();
            break;
          case 42:
            bitField |= 0x10;
            packageName = input.readString();
            break;
          case 48:
            bitField |= 0x20;
            versionCode = input.readInt32();
            break;
          // Unknown tags are skipped and their data is not kept, so those fields are lost if the
          // message is written again.
          default:
            input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message, so a caller can see what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so this constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static DeviceInfo getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public DeviceInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<DeviceInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  /**
   * Field numbers must match the parse tags; for example, sdkVersion goes out as field 3, which
   * reads back as tag 24.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((bitField & 0x1) != 0) {
      output.writeString(1, manufacturer);
    }
    if ((bitField & 0x2) != 0) {
      output.writeString(2, model);
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, sdkVersion);
    }
    if ((bitField & 0x8) != 0) {
      output.writeString(4, language);
    }
    if ((bitField & 0x10) != 0) {
      output.writeString(5, packageName);
    }
    if ((bitField & 0x20) != 0) {
      output.writeInt32(6, versionCode);
    }
  }

  @Override
  public int getSerializedSize() {
    // After the first call the cached size is returned; the conditions below mirror writeTo, so
    // the size equals the number of bytes written.
    if (memoizedSize != -1) {
      return memoizedSize;
    }
    int size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeStringSize(1, manufacturer);
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeStringSize(2, model);
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt32Size(3, sdkVersion);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeStringSize(4, language);
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeStringSize(5, packageName);
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeInt32Size(6, versionCode);
    }
    memoizedSize = size;
    return size;
  }

  public static DeviceInfo$Builder newBuilder() {
    return new DeviceInfo$Builder();
  }

  @Override
  public DeviceInfo$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public DeviceInfo$Builder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
