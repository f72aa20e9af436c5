package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Context;

/** The profile editing screen; so far only the store's hook. */
public class EditProfile extends Activity {
  /**
   * The store tells it the items shown on the profile changed. Nothing caches the profile yet,
   * so there is nothing to reload.
   */
  public static void onUserItemsChanged(Context context) {
  }
}
