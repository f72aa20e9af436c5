/*
 * Maps the app's string resources to constants the profile, widget, deletion and rating screens
 * refer to. Each field has the same name as its resource.
 */
package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/** String resource ids, under the names the code uses. */
public final class StringIds {
  public static final int about_author_title = R.string.about_author_title;
  public static final int anonymous = R.string.anonymous;
  public static final int favorites = R.string.favorites;
  public static final int female = R.string.female;
  public static final int follow = R.string.follow;
  public static final int male = R.string.male;
  public static final int my_profile = R.string.my_profile;
  public static final int no_favorites = R.string.no_favorites;
  public static final int no_own_blurbs = R.string.no_own_blurbs;
  public static final int no_user_blurbs = R.string.no_user_blurbs;
  public static final int profile_stats = R.string.profile_stats;
  public static final int unfollow = R.string.unfollow;
  public static final int widget_default_jokes = R.string.widget_default_jokes;
  public static final int cancel = R.string.cancel;
  /**
   * delete, delete_message and delete_title form the texts of the delete confirmation.
   */
  public static final int delete = R.string.delete;
  public static final int delete_message = R.string.delete_message;
  public static final int delete_title = R.string.delete_title;
  /**
   * Five labels, one per star of the rating bar, from rating_label_1 through rating_label_5.
   */
  public static final int rating_label_1 = R.string.rating_label_1;
  public static final int rating_label_2 = R.string.rating_label_2;
  public static final int rating_label_3 = R.string.rating_label_3;
  public static final int rating_label_4 = R.string.rating_label_4;
  public static final int rating_label_5 = R.string.rating_label_5;
  public static final int rating_title = R.string.rating_title;
  public static final int vote = R.string.vote;
  public static final int no_profile_selected = R.string.no_profile_selected;
}
