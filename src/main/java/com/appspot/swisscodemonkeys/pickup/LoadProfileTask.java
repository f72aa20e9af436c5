package com.appspot.swisscodemonkeys.pickup;

import android.os.AsyncTask;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

/**
 * Fetches a profile (user id 0 is the user's own) off the UI thread, shows it in the view and then
 * runs onDone. A failed call shows its error as a toast and leaves the view as it was.
 */
final class LoadProfileTask extends AsyncTask<Void, Void, CallResult<Ratings$UserProfile>> {
  final AboutAuthorView view;
  final RatingsService session;
  final long userId;
  final boolean includeImage;
  final Runnable onDone;

  LoadProfileTask(AboutAuthorView view, RatingsService session, long userId, boolean includeImage,
      Runnable onDone) {
    this.view = view;
    this.session = session;
    this.userId = userId;
    this.includeImage = includeImage;
    this.onDone = onDone;
  }

  void start(Void... params) {
    execute(params);
  }

  @Override
  protected CallResult<Ratings$UserProfile> doInBackground(Void... params) {
    return session.fetchUserProfile(userId, includeImage);
  }

  @Override
  protected void onPostExecute(CallResult<Ratings$UserProfile> result) {
    Ratings$UserProfile profile = ServiceCalls.callOrToast(view.getContext(), result);
    if (profile != null) {
      view.showProfile(profile);
    }
    onDone.run();
  }
}
