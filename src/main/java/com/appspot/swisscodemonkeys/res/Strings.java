package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/** String resources of the shared screens. */
public final class Strings {
  public static final int about = R.string.about;
  public static final int aboutAuthorTab = R.string.about_author_tab;
  public static final int clearCache = R.string.clear_cache;
  public static final int favoritesEmptyMessage = R.string.favorites_empty_message;
  public static final int favoritesTab = R.string.favorites_tab;
  public static final int feedTabTitle1 = R.string.feed_tab_title1;
  public static final int feedTabTitle2 = R.string.feed_tab_title2;
  public static final int feedTabTitle3 = R.string.feed_tab_title3;
  public static final int flagItemHeader = R.string.flag_item_header;
  public static final int flagReasonItem1 = R.string.flag_reason_item1;
  public static final int flagReasonItem2 = R.string.flag_reason_item2;
  public static final int flagReasonItem3 = R.string.flag_reason_item3;
  public static final int flagReasonItem4 = R.string.flag_reason_item4;
  public static final int flagReasonItem5 = R.string.flag_reason_item5;
  public static final int flagReasonUser1 = R.string.flag_reason_user1;
  public static final int flagReasonUser2 = R.string.flag_reason_user2;
  public static final int flagUserHeader = R.string.flag_user_header;
  public static final int jokesFeedEmptyMessage = R.string.jokes_feed_empty_message;
  public static final int jokesFeedTab = R.string.jokes_feed_tab;
  public static final int loginClientName = R.string.login_client_name;
  public static final int moreApps = R.string.more_apps;
  public static final int progressMessage = R.string.progress_message;
  public static final int reload = R.string.refresh;
  public static final int rpcApplicationName = R.string.rpc_application_name;
  public static final int search = R.string.search;
  public static final int settings = R.string.settings;
  public static final int share = R.string.share;
  public static final int videoMode = R.string.video_mode;
}
