package com.appspot.swisscodemonkeys.client;

/**
 * This class declares no members of its own. The type argument alone binds it to
 * Ratings$EventOrigin.
 */
final class EventOriginConverter
        implements com.google.b.o<Ratings$EventOrigin> {
}
