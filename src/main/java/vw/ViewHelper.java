package vw;

import android.app.Activity;

/** Per-screen view setup of the maker's library; this app's screens need none. */
public final class ViewHelper {
  public static void init(Activity activity) {
  }
}
