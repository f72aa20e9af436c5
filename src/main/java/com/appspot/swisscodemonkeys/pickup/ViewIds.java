package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** View ids, under the names the code uses. */
public final class ViewIds {
  public static final int widget_background = R.id.widget_background;
  public static final int widget_next = R.id.widget_next;
  public static final int widget_open = R.id.widget_open;
  public static final int widget_text = R.id.widget_text;
  public static final int categoryLabel = R.id.categoryLabel;
  public static final int categorySpinner = R.id.categorySpinner;
  public static final int doneButton = R.id.doneButton;
  public static final int previewContainer = R.id.previewContainer;
  public static final int previewContent = R.id.previewContent;
  public static final int previewImage = R.id.previewImage;
  public static final int previewText = R.id.previewText;
  public static final int extra_button = R.id.extra_button;
  public static final int facebook_button = R.id.facebook_button;
  public static final int google_button = R.id.google_button;
  public static final int login_status = R.id.login_status;
  public static final int twitter_button = R.id.twitter_button;
}
