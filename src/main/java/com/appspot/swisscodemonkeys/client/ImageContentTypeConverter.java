/*
 * Number-to-value lookup type for the nested Ratings$Image$ContentType protobuf enum.
 */
package com.appspot.swisscodemonkeys.client;

final class ImageContentTypeConverter
    implements com.google.protobuf.Internal.EnumLiteMap<Ratings$Image$ContentType> {
}
