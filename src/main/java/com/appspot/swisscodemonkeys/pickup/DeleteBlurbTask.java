package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;

/** Deletes the user's own joke on the server, then closes its screen. */
final class DeleteBlurbTask extends SendEventsTask {
  DeleteBlurbTask(BlurbDetailsView view, Ratings$Blurb blurb) {
    super(view.activity, true);
    EventTracker.getInstance(activity).trackEvent(Ratings$JokeEventType.DELETE, blurb.id, null,
        null);
  }
}
