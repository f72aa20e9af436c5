package com.appspot.swisscodemonkeys.pickup;

/** The callbacks of the web profile page. */
final class ProfilePageCallback extends AbstractWebBasedActivity$JavaScriptCallbacks {
  ProfilePageCallback(AboutAuthorWebBased activity) {
    super(activity);
  }
}
