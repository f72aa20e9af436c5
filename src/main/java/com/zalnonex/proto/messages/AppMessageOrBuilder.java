/*
 * Marker interface shared by AppMessage and its builder; it declares no accessors.
 */
package com.zalnonex.proto.messages;

public interface AppMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
