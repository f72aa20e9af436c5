/*
 * Fetches the author's profile in the background by the joke's userId, then loads its photo URL
 * into the image view. A failed fetch or a profile without a photo leaves the view as it was. The
 * private constructor makes load the only entry point.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.widget.ImageView;

import cmn.CallResult;
import cmn.ImageLoader;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.io.IOException;

/** Shows the photo of the joke's author, from the author's profile; without one the view stays. */
final class AuthorImageLoader extends PickupTask {
  final Ratings$Blurb blurb;
  final ImageView view;

  private AuthorImageLoader(Ratings$Blurb blurb, ImageView view) {
    this.blurb = blurb;
    this.view = view;
  }

  static void load(Ratings$Blurb blurb, ImageView view) {
    new AuthorImageLoader(blurb, view).execute();
  }

  @Override
  public Object doInBackground() {
    return RatingsService.getInstance().fetchUserProfile(blurb.userId, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPostExecute(Object result) {
    try {
      // The cast matches what doInBackground returns; get() is where a failed call surfaces as
      // IOException.
      Ratings$UserProfile author = ((CallResult<Ratings$UserProfile>) result).get();
      if (author.hasPhotoUrl()) {
        ImageLoader.getInstance(view.getContext()).load(view, author.getPhotoUrl());
      }
    } catch (IOException e) {
      // No profile, no photo.
    }
  }
}
