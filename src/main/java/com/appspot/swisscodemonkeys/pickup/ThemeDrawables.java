/*
 * Maps the app's drawables to constants: seven theme icons numbered 0 to 6 and the two favourite
 * button images.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** Theme drawables, under the names the code uses. */
public final class ThemeDrawables {
  public static final int themeIcon0 = R.drawable.theme_icon0;
  public static final int themeIcon1 = R.drawable.theme_icon1;
  public static final int themeIcon2 = R.drawable.theme_icon2;
  public static final int themeIcon3 = R.drawable.theme_icon3;
  public static final int themeIcon4 = R.drawable.theme_icon4;
  public static final int themeIcon5 = R.drawable.theme_icon5;
  public static final int themeIcon6 = R.drawable.theme_icon6;
  /**
   * The fields are spelled favorite while the drawables are spelled favourite.
   */
  public static final int favorite_off = R.drawable.favourite_off;
  public static final int favorite_on = R.drawable.favourite_on;
}
