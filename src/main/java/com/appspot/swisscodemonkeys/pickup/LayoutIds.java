package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** Layout resource ids, under the names the code uses. */
public final class LayoutIds {
  public static final int about_author = R.layout.about_author;
  public static final int about_author_header = R.layout.about_author_header;
  public static final int about_author_list_header = R.layout.about_author_list_header;
  public static final int joke_widget = R.layout.joke_widget;
  public static final int widgetConf = R.layout.widget_conf;
  public static final int widgetPreview = R.layout.widget_preview;
  public static final int blurb_details_activity = R.layout.blurb_details_activity;
  public static final int blurb_details_view = R.layout.blurb_details_view;
  public static final int rating_dialog = R.layout.rating_dialog;
}
