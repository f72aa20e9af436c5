package com.zalnonex.login;

import android.app.Activity;

/** Base of the login screens. */
public class BaseLoginActivity extends Activity {
  /** The device's account names that the login screen offers. */
  public static final String EXTRA_ACCOUNT_NAMES = "account_names";
}
