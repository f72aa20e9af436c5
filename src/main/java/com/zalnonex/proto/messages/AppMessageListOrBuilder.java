/*
 * Marker interface shared by AppMessageList and its builder; it declares no accessors.
 */
package com.zalnonex.proto.messages;

public interface AppMessageListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
