package com.zalnonex.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cmn.CallResult;
import cmn.UiThread;

import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.login.R;
import com.appspot.swisscodemonkeys.login.proto.AccountState;
import com.appspot.swisscodemonkeys.login.proto.LoginRequest;

/**
 * Base of the login screens: shows the welcome text (the "welcomeResource" extra, or
 * login_welcome), trades a sign-in token for the server's account over the secure client, stores
 * it and then starts the "login_success_intent" extra.
 */
public class BaseLoginActivity extends Activity {
  /** The device's account names that the login screen offers. */
  public static final String EXTRA_ACCOUNT_NAMES = "account_names";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.social_login);
    ((TextView) findViewById(R.id.login_welcome_text))
        .setText(getIntent().getIntExtra("welcomeResource", R.string.login_welcome));
  }

  /** Asks the server for the account in the background; a refusal is shown as a toast. */
  protected final void signIn(final String accessToken) {
    final LoginSystem loginSystem = LoginSystem.getInstance();
    new Thread(() -> {
      final CallResult<AccountState> result = loginSystem.rpcClient.call(
          new LoginRequest(accessToken), "LoginRequest", AccountState.getDefaultInstance());
      UiThread.post(() -> {
        AccountState state = ServiceCalls.callOrToast(this, result);
        if (state != null) {
          loginSystem.storeAccountStatus(state);
          Intent success = getIntent().getParcelableExtra("login_success_intent");
          if (success != null) {
            startActivity(success);
          }
          setResult(RESULT_OK);
          finish();
        }
      });
    }).start();
  }
}
