package com.appspot.swisscodemonkeys.pickup;

import android.content.SharedPreferences;

/** Settings of the search screen that take effect on resume; this app has none. */
final class SearchPreferences {
  static void apply(SharedPreferences preferences) {
  }
}
