package com.zalnonex.login;

import android.content.Context;

/**
 * The process-wide sign-in manager, made on first use from the application context.
 */
public final class LoginManager {
  private static LoginManager instance;

  final Context context;

  private LoginManager(Context context) {
    this.context = context;
  }

  public static synchronized LoginManager get(Context context) {
    if (instance == null) {
      instance = new LoginManager(context.getApplicationContext());
    }
    return instance;
  }
}
