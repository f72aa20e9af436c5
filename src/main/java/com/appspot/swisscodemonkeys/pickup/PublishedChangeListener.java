package com.appspot.swisscodemonkeys.pickup;

import android.widget.CompoundButton;

import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;

/** Publishes or hides the user's own joke on the server as the checkbox is set. */
final class PublishedChangeListener implements CompoundButton.OnCheckedChangeListener {
  final BlurbDetailsView view;

  PublishedChangeListener(BlurbDetailsView view) {
    this.view = view;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean published) {
    EventTracker.getInstance(view.activity).trackEvent(Ratings$JokeEventType.PUBLISH,
        view.blurb.id, published ? 1.0 : 0.0, null);
    new SendEventsTask(view.activity, false).execute();
  }
}
