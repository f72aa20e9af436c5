/*
 * Calls updateLoginStatus on the LoginActivity it was built with for every broadcast it gets and
 * ignores the intent's contents, so what it reacts to depends only on its registration.
 */
package com.appspot.swisscodemonkeys.pickup.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Shows the new sign-in state on each "scm.AUTH_EVENT". */
final class AuthEventReceiver extends BroadcastReceiver {
  final LoginActivity activity;

  AuthEventReceiver(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.updateLoginStatus();
  }
}
