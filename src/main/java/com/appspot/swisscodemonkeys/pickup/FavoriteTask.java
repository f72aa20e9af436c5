/*
 * Runs the favourite change for one joke off the UI thread, then returns the button and progress
 * indicator to their idle state and shows whatever state the server reports.
 */
package com.appspot.swisscodemonkeys.pickup;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateRequest;
import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateRequest$Builder;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

/** Sets the joke's favourite state on the server and shows the state it answers with. */
final class FavoriteTask extends PickupTask {
  final BlurbDetailsView view;
  final boolean favorite;

  FavoriteTask(BlurbDetailsView view, boolean favorite) {
    this.view = view;
    this.favorite = favorite;
  }

  @Override
  public Object doInBackground() {
    Ratings$ChangeStateRequest$Builder request = Ratings$ChangeStateRequest.newBuilder();
    // The joke comes from the view at run time, so the request always targets the joke the view
    // holds when the task starts.
    request.setBlurbId(view.blurb.id).setState(favorite);
    return RatingsService.getInstance().callChangeState(request);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPostExecute(Object result) {
    view.activity.setProgressBarIndeterminateVisibility(false);
    // Re-enabled on every outcome, so a failed call still leaves the button usable for another
    // try.
    view.favoriteButton.setEnabled(true);
    // A null answer means the call failed and callOrToast has already shown the error, so the view
    // keeps its current state.
    Boolean favoriteNow = ServiceCalls.callOrToast(view.activity, (CallResult<Boolean>) result);
    if (favoriteNow != null) {
      // Uses the server's answer rather than the requested value, so the icon matches what was
      // actually stored.
      view.setFavorited(favoriteNow);
    }
  }
}
