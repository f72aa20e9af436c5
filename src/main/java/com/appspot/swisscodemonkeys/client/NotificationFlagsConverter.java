/*
 * Number-to-value lookup type for the Ratings$NotificationFlags protobuf enum.
 */
package com.appspot.swisscodemonkeys.client;

final class NotificationFlagsConverter
        implements com.google.protobuf.Internal.EnumLiteMap<Ratings$NotificationFlags> {
}
