/*
 * Holds an account id and a signature copied from an AccountSignatureBuilder and encodes them as
 * protobuf bytes. toByteString writes only the fields whose bit is set in bitField0_.
 */
package com.appspot.swisscodemonkeys.login.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * The account id (field 1) and the signature (field 2) that a request carries to prove the
 * account, in protobuf form.
 */
public final class AccountSignature {
  public final int bitField0_;
  public final String accountId_;
  public final String signature_;

  AccountSignature(AccountSignatureBuilder builder) {
    bitField0_ = builder.bitField0_;
    accountId_ = builder.accountId_;
    signature_ = builder.signature_;
  }

  public static AccountSignatureBuilder newBuilder() {
    return new AccountSignatureBuilder();
  }

  public ByteString toByteString() {
    // An IOException while writing is rethrown as IllegalStateException, so callers need no
    // checked handling.
    ByteString.Output bytes = ByteString.newOutput();
    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
    try {
      if ((bitField0_ & 1) != 0) {
        out.writeString(1, accountId_);
      }
      if ((bitField0_ & 2) != 0) {
        out.writeString(2, signature_);
      }
      // The flush is needed before the bytes are read, because CodedOutputStream buffers its
      // writes.
      out.flush();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteString();
  }
}
