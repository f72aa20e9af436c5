package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** View ids, under the names the code uses. */
public final class ViewIds {
  public static final int about_author_view = R.id.about_author_view;
  public static final int btn_edit = R.id.btn_edit;
  public static final int btn_edit_profile = R.id.btn_edit_profile;
  public static final int btn_email = R.id.btn_email;
  public static final int btn_follow = R.id.btn_follow;
  public static final int btn_post = R.id.btn_post;
  public static final int img_author = R.id.img_author;
  public static final int txt_details = R.id.txt_details;
  public static final int txt_info = R.id.txt_info;
  public static final int txt_name = R.id.txt_name;
  public static final int txt_stats = R.id.txt_stats;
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
  public static final int author_image = R.id.author_image;
  public static final int blurb_text = R.id.blurb_text;
  public static final int details_view = R.id.details_view;
  public static final int favorite_button = R.id.favorite_button;
  public static final int highlight_button = R.id.highlight_button;
  public static final int note_extra = R.id.note_extra;
  public static final int note_section = R.id.note_section;
  public static final int note_text = R.id.note_text;
  public static final int options_button = R.id.options_button;
  public static final int published_checkbox = R.id.published_checkbox;
  public static final int published_label = R.id.published_label;
  public static final int rating_bar = R.id.rating_bar;
  public static final int rating_label = R.id.rating_label;
  public static final int share_button = R.id.share_button;
  public static final int votes = R.id.votes;
  public static final int write_button = R.id.write_button;
}
