package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.res.Ids;

/** Views every jokes screen layout may hold. */
final class DefaultViews {
  /** The same view as the main screen's load-error view. */
  static final int loadError = Ids.loadErrorView;
}
