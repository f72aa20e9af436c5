package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** String resource ids, under the names the code uses. */
public final class StringIds {
  public static final int widget_default_jokes = R.string.widget_default_jokes;
}
