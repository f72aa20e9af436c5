package com.zalnonex.proto.messages;

/**
 * Each call makes a new AppMessageList read from input.
 */
final class AppMessageListParser extends com.google.b.c {
  AppMessageListParser() {
  }

  @Override
  public final Object a(com.google.b.g input, com.google.b.j extensionRegistry) {
    return new AppMessageList(input, extensionRegistry, (byte) 0);
  }
}
