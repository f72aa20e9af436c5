package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** Layout resource ids, under the names the code uses. */
public final class LayoutIds {
  public static final int joke_widget = R.layout.joke_widget;
  public static final int widgetConf = R.layout.widget_conf;
  public static final int widgetPreview = R.layout.widget_preview;
  public static final int login = R.layout.login;
}
