/*
 * Serves as AppMessageList.PARSER; each partial parse builds a new list from the stream, passing
 * the extension registry on to nested entries.
 */
package com.zalnonex.proto.messages;

final class AppMessageListParser extends com.google.protobuf.AbstractParser<AppMessageList> {
  AppMessageListParser() {
  }

  @Override
  public final AppMessageList parsePartialFrom(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return new AppMessageList(input, extensionRegistry, (byte) 0);
  }
}
