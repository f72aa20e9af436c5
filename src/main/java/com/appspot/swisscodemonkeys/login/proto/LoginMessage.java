package com.appspot.swisscodemonkeys.login.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** A login message that is built by hand, with no required fields and no builder. */
abstract class LoginMessage extends GeneratedMessageLite {
  /** Reads a message's fields; a read failure is reported as a protocol error. */
  abstract static class Reader<T extends LoginMessage> extends AbstractParser<T> {
    abstract T read(CodedInputStream input) throws IOException;

    @Override
    public final T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException {
      try {
        return read(input);
      } catch (InvalidProtocolBufferException e) {
        throw e;
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage());
      }
    }
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final Builder newBuilderForType() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Builder toBuilder() {
    throw new UnsupportedOperationException();
  }
}
