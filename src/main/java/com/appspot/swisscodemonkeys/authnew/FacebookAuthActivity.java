/*
 * Runs a Facebook login and hands the access token back to the rest of the app as a local
 * broadcast, then closes. onCreate builds a FacebookManager with the permissions from the
 * launching intent, or email and birthday by default, and starts login. The login result comes
 * back through onActivityResult to the SDK, which then calls onAccessToken.
 */
package com.appspot.swisscodemonkeys.authnew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cmn.SCMApp;

import com.appspot.swisscodemonkeys.facebook.FacebookListener;
import com.appspot.swisscodemonkeys.facebook.FacebookManager;

public class FacebookAuthActivity extends SCMApp
    implements FacebookListener {
  private FacebookManager facebookManager;
  /**
   * Set after the first token is broadcast, so later token callbacks in the same instance are
   * dropped; cleared again in onCreate.
   */
  private boolean authHandled;

  private static final String[] defaultPermissions =
      new String[] {"email", "user_birthday"};

  @Override
  public final void onAccessToken(String token) {
    if (authHandled) {
      Log.e("fb", "ignore duplicated fb auth");
      return;
    }

    authHandled = true;
    Intent returnIntent = new Intent("scm.FACEBOOK");
    returnIntent.putExtra("accessToken", token);
    // Only receivers registered in this process for the scm.FACEBOOK action get the token, which
    // they read from the accessToken extra.
    LocalBroadcastManager.getInstance(this).sendBroadcast(returnIntent);
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Lets the SDK finish the login flow it started and then report the token to onAccessToken.
    facebookManager.facebook.authorizeCallback(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    authHandled = false;

    String[] permissions = getIntent().getStringArrayExtra("permissions");
    facebookManager = FacebookManager.create(
        this, this, permissions != null ? permissions : defaultPermissions);
    facebookManager.login();
  }
}
