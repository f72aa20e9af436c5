package com.zalnonex.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.appspot.swisscodemonkeys.facebook.FacebookListener;
import com.appspot.swisscodemonkeys.facebook.FacebookManager;
import com.appspot.swisscodemonkeys.login.R;

/**
 * The login screen that signs in through a Facebook account: its button (or an "auto" extra)
 * signs in to Facebook, and the token gets the account from the server.
 */
public class SocialLoginActivity extends BaseLoginActivity
    implements FacebookListener, View.OnClickListener {
  private FacebookManager facebookManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViewById(R.id.login_facebook_button).setOnClickListener(this);
    if (getIntent().getStringExtra("auto") != null) {
      onClick(null);
    }
  }

  @Override
  public void onClick(View view) {
    facebookManager = FacebookManager.create(this, this, new String[] {"email"});
    facebookManager.login();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    facebookManager.facebook.authorizeCallback(requestCode, resultCode, data);
  }

  @Override
  public void onAccessToken(String token) {
    signIn(token);
  }
}
