/*
 * Gives the jokes screens two icon ids under short names.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** Icons of the jokes screens. */
final class Icons {
  static final int cancelIcon = android.R.drawable.ic_menu_close_clear_cancel;
  static final int clearCache = R.drawable.ic_clear_cache;
}
