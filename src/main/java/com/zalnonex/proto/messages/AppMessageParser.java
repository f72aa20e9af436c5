package com.zalnonex.proto.messages;

/**
 * Each call makes a new AppMessage read from input through its parsing constructor.
 */
final class AppMessageParser extends com.google.b.c {
  AppMessageParser() {
  }

  @Override
  public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
    return new AppMessage(input, (byte) 0);
  }
}
