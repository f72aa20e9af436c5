/*
 * Encodes and decodes the server's account verdict as a one-field protobuf message. toByteArray
 * writes field 1 only when valid_ is true, so an invalid status encodes as zero bytes. parseFrom
 * reads such bytes back and leaves valid_ false when field 1 is absent.
 */
package com.appspot.swisscodemonkeys.login.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The server's verdict on an account, in protobuf form: field 1 says whether it is valid. */
public final class AccountStatus {
  public boolean valid_;

  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    try {
      if (valid_) {
        out.writeBool(1, true);
      }
      out.flush();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public static AccountStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
    AccountStatus status = new AccountStatus();
    CodedInputStream in = CodedInputStream.newInstance(data);
    try {
      // Tag 8 is field 1 as a varint. skipField returns false on an end-group tag, which stops the
      // loop.
      for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
        if (tag == 8) {
          status.valid_ = in.readBool();
        } else if (!in.skipField(tag)) {
          break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
    return status;
  }
}
