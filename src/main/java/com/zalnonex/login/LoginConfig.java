package com.zalnonex.login;

import android.app.Activity;
import android.content.Context;

import com.appspot.swisscodemonkeys.facebook.FacebookApp;

import scm.rpc.RpcClient;

/** What {@link LoginSystem#init} needs; the app sets its fields and init builds the system. */
public class LoginConfig {
  final Context context;
  /** The login server; LoginSystem appends loginPath to it. */
  public String loginUrl;
  public String loginPath = "";
  /** The app's unique login link scheme, from the login_scheme string. */
  final String scheme;
  public String clientName;
  /** Must use https. */
  public RpcClient secureRpcClient;
  public RpcClient insecureRpcClient;
  public boolean showAccountPicker;
  public Class<? extends Activity> loginActivityClass = SocialLoginActivity.class;
  public boolean loginActivityRequired = true;
  /** Opened to sign in when no account is stored. */
  public Class<? extends Activity> defaultActivityClass = SocialLoginActivity.class;
  public LoginValidator loginFilter = new DefaultLoginValidator();
  public FacebookApp facebookApp;

  public LoginConfig(Context context) {
    this.context = context;
    scheme = context.getString(com.appspot.swisscodemonkeys.login.R.string.login_scheme);
  }

  final String getLoginScheme() {
    return scheme;
  }

  final LoginSystem build() {
    return new LoginSystem(this);
  }
}
