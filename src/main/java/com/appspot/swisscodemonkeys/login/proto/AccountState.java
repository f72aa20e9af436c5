package com.appspot.swisscodemonkeys.login.proto;

/**
 * A signed-in account as the server issues it: the account id and the secure and insecure request
 * signatures (each a String or a ByteString), and the account's status.
 */
public final class AccountState {
  public int bitField0_;
  public Object accountId_ = "";
  public Object secureSignature_ = "";
  public Object insecureSignature_ = "";
  public AccountStatus accountStatus_ = new AccountStatus();

  public boolean hasAccountId() {
    return (bitField0_ & 1) != 0;
  }
}
