package com.appspot.swisscodemonkeys.pickup.widget;

import android.content.SharedPreferences;

/**
 * Runs on the UI thread after a fetch: records the time, the outcome and the category of the
 * update, then stores the jokes (unless the fetch failed) with the first one selected, and
 * redraws the widget.
 */
class UpdateWidgetRunnable implements Runnable {
  private final JokeWidgetUpdateService service;
  private final SharedPreferences pref;
  private final int id;
  private final long now;
  private final String category;
  private final JokeList list;

  UpdateWidgetRunnable(JokeWidgetUpdateService service, SharedPreferences pref, int id, long now,
      String category, JokeList list) {
    this.service = service;
    this.pref = pref;
    this.id = id;
    this.now = now;
    this.category = category;
    this.list = list;
  }

  @Override
  public void run() {
    pref.edit().putLong("lastupdate" + id, now).putBoolean("lasterr" + id, list.error)
        .putString("lastcat" + id, category).commit();
    JokeWidgetProvider.saveSelection(service, id, list, 0);
  }
}
