package com.appbrain.a;

/** Stand-in billing: the result of a billing call, a response code and a message. */
public final class p {
  public final int a;
  public final String b;

  public p(int response, String message) {
    a = response;
    b = message;
  }
}
