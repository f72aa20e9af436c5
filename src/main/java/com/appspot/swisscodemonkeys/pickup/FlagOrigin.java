package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

import java.io.Serializable;

/** The screen the flagged joke was opened from (null when unknown), sent with the flag. */
public final class FlagOrigin implements Serializable {
  final Ratings$EventOrigin origin;

  FlagOrigin(EventInfo eventInfo) {
    origin = eventInfo == null ? null : eventInfo.origin;
  }
}
