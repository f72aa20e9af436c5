package com.appspot.swisscodemonkeys.login.proto;

/** The account id and the signature that a request carries to prove the account. */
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
}
