package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;

/** Blocks the joke's author: their jokes leave the user's feeds, and this screen closes. */
final class BlockAuthorRunnable implements Runnable {
  final BlurbOptionsClickListener owner;

  BlockAuthorRunnable(BlurbOptionsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    BlurbDetailsActivity activity = owner.activity;
    EventTracker.getInstance(activity).trackEvent(Ratings$JokeEventType.USER_BLOCK,
        activity.detailsView.getBlurb().userId, null, null);
    new SendEventsTask(activity, true).execute();
  }
}
