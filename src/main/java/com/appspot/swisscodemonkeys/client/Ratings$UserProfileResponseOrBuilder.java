/*
 * Marker interface shared by the response message and its builder.
 */
package com.appspot.swisscodemonkeys.client;

public interface Ratings$UserProfileResponseOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

}
