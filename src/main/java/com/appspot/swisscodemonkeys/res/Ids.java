package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/** View ids of the shared layouts. */
public final class Ids {
  public static final int activeTab = R.id.active_tab;
  public static final int flagCancelButton = R.id.flag_cancel_button;
  public static final int flagReasonGroup = R.id.flag_reason_group;
  public static final int flagRoot = R.id.flag_root;
  public static final int flagSubmitButton = R.id.flag_submit_button;
  public static final int loadErrorView = R.id.load_error_view;
  public static final int tabIndicator = R.id.tab_indicator;
  public static final int viewPager = R.id.view_pager;
}
