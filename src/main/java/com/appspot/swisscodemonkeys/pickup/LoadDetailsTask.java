/*
 * Fetches the signed-in user's view of one joke off the UI thread, then stores it in the view and
 * updates the displayed details and favourite icon.
 */
package com.appspot.swisscodemonkeys.pickup;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

/** Loads the joke's details as the user sees them (own, published, favourite) into the view. */
final class LoadDetailsTask extends PickupTask {
  final BlurbDetailsView view;
  final Ratings$Blurb blurb;

  LoadDetailsTask(BlurbDetailsView view, Ratings$Blurb blurb) {
    this.view = view;
    this.blurb = blurb;
  }

  @Override
  public Object doInBackground() {
    // fetchBlurbDetails takes the whole joke, not just its id.
    return RatingsService.getInstance().fetchBlurbDetails(blurb);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPostExecute(Object result) {
    // Null after a failed call, whose error callOrToast has already shown; the view then keeps
    // whatever details it had.
    Ratings$BlurbDetails details =
        ServiceCalls.callOrToast(view.activity, (CallResult<Ratings$BlurbDetails>) result);
    if (details != null) {
      // Stored before showing, so view code that reads view.details sees the new values.
      view.details = details;
      view.showDetails(details);
      view.setFavorited(details.getFavorited());
    }
  }
}
