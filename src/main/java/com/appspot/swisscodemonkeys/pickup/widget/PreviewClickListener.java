package com.appspot.swisscodemonkeys.pickup.widget;

import android.view.View;

/** A click on the preview shows the next theme. */
class PreviewClickListener implements View.OnClickListener {
  private final WidgetConf conf;

  PreviewClickListener(WidgetConf conf) {
    this.conf = conf;
  }

  @Override
  public void onClick(View v) {
    conf.showTheme((conf.theme + 1) % WidgetConf.themeIcons.length);
  }
}
