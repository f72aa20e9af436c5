package com.appspot.swisscodemonkeys.login.proto;

/** Builds an {@link AccountSignature}; bit 1 of bitField0_ marks the id, bit 2 the signature. */
public final class AccountSignatureBuilder {
  public int bitField0_;
  public String accountId_ = "";
  public String signature_ = "";

  public AccountSignature build() {
    return new AccountSignature(this);
  }
}
