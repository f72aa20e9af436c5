/*
 * Shows a user's profile as a web page loaded with ProfilePageCallback. The profile URL is on the
 * ratings service host, with the user id, device id, session key, UI language and package name as
 * query parameters. A title extra sets the screen title. With no extras, only a toast is shown;
 * extras without user_id load nothing.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.os.Bundle;

import cmn.AppState;
import cmn.ToastHelper;

import com.appspot.swisscodemonkeys.client.RatingsService;

public class AboutAuthorWebBased extends AbstractWebBasedActivity {

  private String profileUrl;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // No need to handle this
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    profileUrl = RatingsService.getInstance().host + "/profile";

    Bundle params = getIntent().getExtras();
    if (params != null) {
      if (params.containsKey("title")) {
        setTitle(getIntent().getExtras().getString("title"));
      }

      if (params.containsKey("user_id")) {
        long userId = params.getLong("user_id");
        String language = getResources().getConfiguration().locale.getLanguage();
        // %d takes the long user id, e.g. host/profile?user_id=42&...&lang=en&app=<package>.
        String url = String.format("%s?user_id=%d&scmid=%s&nscm=%s&lang=%s&app=%s",
            profileUrl, userId,
            AppState.getInstance(this).deviceId,
            AppState.getInstance(this).account.sessionKey,
            language,
            getPackageName());
        loadUrl(url, new ProfilePageCallback(this));
      }
    } else {
      ToastHelper.show(this, StringIds.no_profile_selected);
    }
  }

}
