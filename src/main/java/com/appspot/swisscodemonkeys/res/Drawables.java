/*
 * Re-exports drawable ids from the generated R class under the names the shared screens use. Some
 * names differ from their resources, such as reloadIcon for ic_refresh.
 */
package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/** Icons and backgrounds of the shared screens. */
public final class Drawables {
  public static final int aboutIcon = R.drawable.ic_about;
  public static final int actionMenuIcon = R.drawable.ic_action_menu;
  public static final int appListIcon = R.drawable.ic_app_list;
  public static final int moreAppsIcon = R.drawable.ic_more_apps;
  public static final int reloadIcon = R.drawable.ic_refresh;
  public static final int searchIcon = R.drawable.ic_search;
  public static final int settingsIcon = R.drawable.ic_settings;
  public static final int shareIcon = R.drawable.ic_share;
  /**
   * Tabs have separate backgrounds for when they sit at the bottom and at the top.
   */
  public static final int tabBackgroundBottom = R.drawable.tab_bottom;
  public static final int tabBackgroundTop = R.drawable.tab_top;
  public static final int videoModeIcon = R.drawable.ic_video_mode;
  public static final int writeIcon = R.drawable.ic_write;
}
