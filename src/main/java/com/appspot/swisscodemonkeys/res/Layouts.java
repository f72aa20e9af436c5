/*
 * Re-exports the two shared layout ids from the generated R class.
 */
package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/** Layouts of the shared screens. */
public final class Layouts {
  public static final int flagActivity = R.layout.flag_activity;
  public static final int pickupActivity = R.layout.pickup_activity;
}
