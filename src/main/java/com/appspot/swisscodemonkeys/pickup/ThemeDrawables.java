package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** Theme drawables, under the names the code uses. */
public final class ThemeDrawables {
  public static final int favorite_off = R.drawable.favourite_off;
  public static final int favorite_on = R.drawable.favourite_on;
}
