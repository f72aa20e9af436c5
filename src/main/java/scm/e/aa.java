package scm.e;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Device info sent with the ratings calls.
 */
public final class aa extends GeneratedMessageLite {
  private static final aa defaultInstance = new aa();
  public static final Parser<aa> PARSER =
      new com.google.protobuf.AbstractParser<aa>() {
        @Override
        public aa parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
          return new aa(input, registry);
        }
      };

  public int bitField;
  public String manufacturer = "";
  public String model = "";
  public int sdkVersion = 0;
  public String language = "";
  public String packageName = "";
  public int versionCode = 0;
  private int memoizedSize = -1;

  aa() {}

  private aa(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException {
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            bitField |= 0x1;
            manufacturer = input.readBytes().toStringUtf8();
            break;
          case 18:
            bitField |= 0x2;
            model = input.readBytes().toStringUtf8();
            break;
          case 24:
            bitField |= 0x4;
            sdkVersion = input.readInt32();
            break;
          case 34:
            bitField |= 0x8;
            language = input.readBytes().toStringUtf8();
            break;
          case 42:
            bitField |= 0x10;
            packageName = input.readBytes().toStringUtf8();
            break;
          case 48:
            bitField |= 0x20;
            versionCode = input.readInt32();
            break;
          default:
            done = !input.skipField(tag);
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static aa getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public aa getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public Parser<aa> getParserForType() {
    return PARSER;
  }

  public boolean hasManufacturer() {
    return (bitField & 0x1) != 0;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public boolean hasModel() {
    return (bitField & 0x2) != 0;
  }

  public String getModel() {
    return model;
  }

  public boolean hasSdkVersion() {
    return (bitField & 0x4) != 0;
  }

  public int getSdkVersion() {
    return sdkVersion;
  }

  public boolean hasLanguage() {
    return (bitField & 0x8) != 0;
  }

  public String getLanguage() {
    return language;
  }

  public boolean hasPackageName() {
    return (bitField & 0x10) != 0;
  }

  public String getPackageName() {
    return packageName;
  }

  public boolean hasVersionCode() {
    return (bitField & 0x20) != 0;
  }

  public int getVersionCode() {
    return versionCode;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    getSerializedSize();
    if ((bitField & 0x1) != 0) {
      output.writeBytes(1, ByteString.copyFromUtf8(getManufacturer()));
    }
    if ((bitField & 0x2) != 0) {
      output.writeBytes(2, ByteString.copyFromUtf8(getModel()));
    }
    if ((bitField & 0x4) != 0) {
      output.writeInt32(3, sdkVersion);
    }
    if ((bitField & 0x8) != 0) {
      output.writeBytes(4, ByteString.copyFromUtf8(getLanguage()));
    }
    if ((bitField & 0x10) != 0) {
      output.writeBytes(5, ByteString.copyFromUtf8(getPackageName()));
    }
    if ((bitField & 0x20) != 0) {
      output.writeInt32(6, versionCode);
    }
  }

  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField & 0x1) != 0) {
      size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(getManufacturer()));
    }
    if ((bitField & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, ByteString.copyFromUtf8(getModel()));
    }
    if ((bitField & 0x4) != 0) {
      size += CodedOutputStream.computeInt32Size(3, sdkVersion);
    }
    if ((bitField & 0x8) != 0) {
      size += CodedOutputStream.computeBytesSize(4, ByteString.copyFromUtf8(getLanguage()));
    }
    if ((bitField & 0x10) != 0) {
      size += CodedOutputStream.computeBytesSize(5, ByteString.copyFromUtf8(getPackageName()));
    }
    if ((bitField & 0x20) != 0) {
      size += CodedOutputStream.computeInt32Size(6, versionCode);
    }
    memoizedSize = size;
    return size;
  }

  public static aa$Builder newBuilder() {
    return new aa$Builder();
  }

  public static aa$Builder newBuilder(aa prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public aa$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public aa$Builder toBuilder() {
    return newBuilder(this);
  }
}
