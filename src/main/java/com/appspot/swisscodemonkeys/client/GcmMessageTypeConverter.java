/*
 * Number-to-value lookup type for the Ratings$GcmMessageType protobuf enum.
 */
package com.appspot.swisscodemonkeys.client;

final class GcmMessageTypeConverter
        implements com.google.protobuf.Internal.EnumLiteMap<Ratings$GcmMessageType> {
}
