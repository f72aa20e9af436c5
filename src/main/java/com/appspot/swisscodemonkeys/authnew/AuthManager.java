package com.appspot.swisscodemonkeys.authnew;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cmn.UiThread;

import com.appspot.swisscodemonkeys.auth.model.LoginProvider;
import com.appspot.swisscodemonkeys.auth.model.UserInfo;
import com.appspot.swisscodemonkeys.facebook.FacebookApp;
import com.facebook.android.Facebook;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import signin.LocalSignIn;

/**
 * Signs the user in with a provider and sends the local broadcast "scm.AUTH_EVENT" once the user
 * is known. Facebook signs in through FacebookAuthActivity, whose "scm.FACEBOOK" broadcast carries
 * the access token.
 */
public final class AuthManager {
  public static final AuthManager instance = new AuthManager();

  private UserInfo user;

  public UserInfo getUser() {
    return user;
  }

  public void login(Activity activity, LoginProvider provider) {
    Context context = activity.getApplicationContext();
    if (provider == LoginProvider.FACEBOOK) {
      LocalBroadcastManager.getInstance(context)
          .registerReceiver(new FacebookReceiver(), new IntentFilter("scm.FACEBOOK"));
      activity.startActivity(new Intent(activity, FacebookAuthActivity.class));
    } else {
      String[] account = LocalSignIn.signIn(context, provider.name());
      signedIn(context, new UserInfo(account[0], account[1]));
    }
  }

  public void logout() {
    user = null;
  }

  void signedIn(Context context, UserInfo user) {
    this.user = user;
    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("scm.AUTH_EVENT"));
  }

  /** Takes the token of one Facebook sign-in and asks Facebook (off the UI thread) who it is. */
  static final class FacebookReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
      final Facebook facebook = FacebookApp.create(context).facebook;
      facebook.setAccessToken(intent.getStringExtra("accessToken"));
      new Thread(() -> {
        try {
          JSONObject me = new JSONObject(facebook.request("me", new Bundle(), "GET"));
          UserInfo user = new UserInfo(me.getString("id"), me.getString("name"));
          UiThread.post(() -> instance.signedIn(context, user));
        } catch (IOException | JSONException e) {
          // The sign-in failed: no user, no event.
        }
      }).start();
    }
  }
}
