package com.zalnonex.login;

import android.app.Activity;

/**
 * Follows the login system for an activity: each change of the stored account is reported as
 * onLoggedIn or onLoggedOut, and requireLogin starts the login flow when needed.
 */
public abstract class BaseLoginHelper implements LoginListener {
  protected final Activity activity;
  protected final LoginSystem loginSystem;

  protected BaseLoginHelper(Activity activity) {
    this.activity = activity;
    loginSystem = LoginSystem.getInstance();
    loginSystem.addListener(this);
  }

  @Override
  public final void onAccountChanged() {
    if (isLoggedIn()) {
      onLoggedIn();
    } else {
      onLoggedOut();
    }
  }

  public final void requireLogin() {
    if (!isLoggedIn()) {
      startLoginFlow();
    }
  }

  protected abstract void onLoggedOut();

  protected abstract void onLoggedIn();

  protected abstract void startLoginFlow();

  protected abstract boolean isLoggedIn();
}
