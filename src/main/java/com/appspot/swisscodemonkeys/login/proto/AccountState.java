/*
 * Decodes an account state through PARSER and encodes it through writeTo. Fields 1 to 3 are kept
 * as Object: each starts as a String, and parsing stores a ByteString. The bytes helper converts
 * either form to a ByteString for writing. Field 4 is decoded as a nested AccountStatus from its
 * length-delimited bytes.
 */
package com.appspot.swisscodemonkeys.login.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A signed-in account as the server issues it: the account id (field 1) and the secure (2) and
 * insecure (3) request signatures, each a String or a ByteString, and the account's status (4).
 */
public final class AccountState extends LoginMessage {
  private static final AccountState defaultInstance = new AccountState();
  /**
   * Reads into a fresh AccountState; LoginMessage.Reader turns I/O errors into protocol errors.
   */
  public static final Parser<AccountState> PARSER = new Reader<AccountState>() {
    @Override
    AccountState read(CodedInputStream input) throws IOException {
      AccountState state = new AccountState();
      for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
        if (tag == 10) {
          // Only the account id sets a presence bit; fields 2 and 3 are stored without one.
          state.bitField0_ |= 1;
          state.accountId_ = input.readBytes();
        } else if (tag == 18) {
          state.secureSignature_ = input.readBytes();
        } else if (tag == 26) {
          state.insecureSignature_ = input.readBytes();
        } else if (tag == 34) {
          // Field 4 arrives as a length-delimited blob, and AccountStatus.parseFrom decodes it
          // separately.
          state.accountStatus_ = AccountStatus.parseFrom(input.readBytes().toByteArray());
        } else {
          input.skipField(tag);
        }
      }
      return state;
    }
  };

  public int bitField0_;
  public Object accountId_ = "";
  public Object secureSignature_ = "";
  public Object insecureSignature_ = "";
  public AccountStatus accountStatus_ = new AccountStatus();

  public static AccountState getDefaultInstance() {
    return defaultInstance;
  }

  public boolean hasAccountId() {
    return (bitField0_ & 1) != 0;
  }

  private static ByteString bytes(Object value) {
    // Strings are UTF-8 encoded; any other value is cast and must already be a ByteString.
    return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (hasAccountId()) {
      output.writeBytes(1, bytes(accountId_));
    }
    // Fields 2 to 4 are written on every call, even when empty, so a default state still encodes
    // them.
    output.writeBytes(2, bytes(secureSignature_));
    output.writeBytes(3, bytes(insecureSignature_));
    output.writeByteArray(4, accountStatus_.toByteArray());
  }

  @Override
  public int getSerializedSize() {
    // Adds up the same four parts writeTo emits. Nothing is cached, so each call re-encodes
    // accountStatus_.
    return (hasAccountId() ? CodedOutputStream.computeBytesSize(1, bytes(accountId_)) : 0)
        + CodedOutputStream.computeBytesSize(2, bytes(secureSignature_))
        + CodedOutputStream.computeBytesSize(3, bytes(insecureSignature_))
        + CodedOutputStream.computeByteArraySize(4, accountStatus_.toByteArray());
  }

  @Override
  public Parser<AccountState> getParserForType() {
    return PARSER;
  }

  @Override
  public AccountState getDefaultInstanceForType() {
    return defaultInstance;
  }
}
