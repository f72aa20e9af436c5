/*
 * Opens a joke in the details screen in two background steps. First it optionally records and
 * sends the user's vote. Then it fetches the joke by id and, on the UI thread, puts it into the
 * activity's intent and rebuilds the details view from that intent.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.util.Pair;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Author;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbDetails;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

import java.io.IOException;

/**
 * Sends the user's vote on the joke (when rating is 1 to 5), then fetches the joke by its id and
 * shows it in the details screen.
 */
final class FetchDetailsTask extends PickupTask {
  final Author author;
  final Ratings$Blurb blurb;
  final int rating;
  final Activity activity;

  FetchDetailsTask(Author author, Ratings$Blurb blurb, int rating, Activity activity) {
    this.author = author;
    this.blurb = blurb;
    this.rating = rating;
    this.activity = activity;
  }

  @Override
  public Object doInBackground() {
    // Only a positive rating counts as a vote; zero or less skips straight to fetching the joke.
    if (rating > 0) {
      EventTracker tracker = EventTracker.getInstance(activity);
      // A null origin leaves the event's origin unset.
      tracker.trackEvent(Ratings$JokeEventType.RATING, blurb.id, (double) rating, null);
      // send flushes every queued event, not only this vote, and returns the answer to the last
      // one.
      CallResult<?> vote = tracker.send();
      try {
        // get throws IOException when the call failed. The failed result is returned instead of
        // the joke, so onPostExecute toasts its error and nothing is fetched.
        vote.get();
      } catch (IOException e) {
        return vote;
      }
    }
    return RatingsService.getInstance().fetchJoke(blurb.id);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onPostExecute(Object result) {
    activity.setProgressBarIndeterminateVisibility(false);
    // Null when either the vote or the fetch failed; the error has already been toasted.
    Pair<Ratings$Blurb, Ratings$BlurbDetails> joke = ServiceCalls.callOrToast(activity,
        (CallResult<Pair<Ratings$Blurb, Ratings$BlurbDetails>>) result);
    if (joke != null) {
      // The joke is stored as protobuf bytes under "blurb" because setup reads the joke from the
      // intent rather than taking it directly. The next line assumes the activity is a
      // BlurbDetailsActivity.
      activity.getIntent().putExtra("blurb", joke.first.toByteArray());
      ((BlurbDetailsActivity) activity).detailsView.setup(activity, author, activity.getIntent());
    }
  }
}
