/*
 * On a click, logs out through the activity's authManager and only then refreshes the login
 * status, so the refreshed view sees the signed-out state.
 */
package com.appspot.swisscodemonkeys.pickup.login;

import android.view.View;

/** Signs the user out and shows it. */
final class ExtraButtonClickListener implements View.OnClickListener {
  final LoginActivity activity;

  ExtraButtonClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.authManager.logout();
    activity.updateLoginStatus();
  }
}
