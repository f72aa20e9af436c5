/*
 * Serves as AppMessage.PARSER; each partial parse builds a new AppMessage from the stream without
 * using the extension registry.
 */
package com.zalnonex.proto.messages;

final class AppMessageParser extends com.google.protobuf.AbstractParser<AppMessage> {
  AppMessageParser() {
  }

  @Override
  public final AppMessage parsePartialFrom(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return new AppMessage(input, (byte) 0);
  }
}
