/*
 * Re-exports theme attribute ids from the generated R class so shared screen code can use these
 * names.
 */
package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/** Theme attributes of the shared screens. */
public final class Attrs {
  public static final int flagBackground = R.attr.flagBackground;
  public static final int tabColor = R.attr.tabColor;
  public static final int tabSelectedColor = R.attr.tabSelectedColor;
}
