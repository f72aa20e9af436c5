package com.appspot.swisscodemonkeys.facebook;

import android.content.Context;

import cmn.AppSettings;

import com.facebook.android.Facebook;

/** The app's Facebook client, made for its facebook_app_id setting, that the login system uses. */
public final class FacebookApp {
  public final Facebook facebook;

  private FacebookApp(Facebook facebook) {
    this.facebook = facebook;
  }

  public static FacebookApp create(Context context) {
    return new FacebookApp(new Facebook(AppSettings.getString(context, "facebook_app_id")));
  }
}
