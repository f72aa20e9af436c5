package com.appspot.swisscodemonkeys.pickup;

import android.content.SharedPreferences;

/** Settings of the main screen that take effect on resume; this app reads its own where used. */
final class PickupSettings {
  static void apply(SharedPreferences preferences) {
  }
}
