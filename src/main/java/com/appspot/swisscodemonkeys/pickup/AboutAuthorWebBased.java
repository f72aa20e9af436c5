package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.os.Bundle;

import cmn.ClientInfo;
import cmn.Messages;

import com.appspot.swisscodemonkeys.client.ApiClient;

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
    // Every profile page URL is built from this base.
    profileUrl = ApiClient.getInstance().getServerUrl() + "/profile";

    Bundle params = getIntent().getExtras();
    if (params != null) {
      if (params.containsKey("title")) {
        setTitle(getIntent().getExtras().getString("title"));
      }

      // Without user_id, only the title is set and no page loads.
      if (params.containsKey("user_id")) {
        long userId = params.getLong("user_id");
        String language = getResources().getConfiguration().locale.getLanguage();
        // For example, user 42 gives "<server>/profile?user_id=42&scmid=...&lang=en&app=..." with
        // the client values inserted as they are.
        String url = String.format("%s?user_id=%d&scmid=%s&nscm=%s&lang=%s&app=%s",
            profileUrl, userId,
            ClientInfo.get(this).getClientId(),
            ClientInfo.get(this).getClientKey(),
            language,
            ClientInfo.getAppId(this));
        loadUrl(url, new ProfilePageCallback(this));
      }
    } else {
      // Shown only when there are no extras at all.
      Messages.show(this, StringIds.no_profile_selected);
    }
  }

}
