/*
 * Gives the author screen the shared action-menu item and sends its item clicks to the screen's
 * action-menu handler.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.Menu;
import android.view.MenuItem;

import cmn.ActivityHelper;

/**
 * The author screen's options menu: the app's action menu.
 */
final class AboutAuthorActionListener implements ActivityHelper.Listener {
  final AboutAuthor activity;

  AboutAuthorActionListener(AboutAuthor activity) {
    this.activity = activity;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu) {
    PickupActivity.addActionMenuItem(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Null where web screens pass their refresh runnable, so this menu offers no refresh.
    return activity.handleActionMenu(item, false, null);
  }
}
