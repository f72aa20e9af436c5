package com.zalnonex.login;

/** Which of the account's two signatures a request carries: one per RPC client. */
public enum SignatureType {
  INSECURE,
  SECURE,
}
