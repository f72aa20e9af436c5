package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;

import cmn.CallResult;

import com.appspot.swisscodemonkeys.client.Ratings$GetJokesResponse;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEvent;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEvent$Builder;
import com.appspot.swisscodemonkeys.client.Ratings$JokeEventType;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the user's actions on jokes and their authors (votes, flags, blocks, ...) and sends
 * them to the server, each as a Ratings$JokeEvent call; send runs off the UI thread.
 */
public final class EventTracker {
  private static EventTracker instance;
  private final List<Ratings$JokeEvent> pending = new ArrayList<Ratings$JokeEvent>();

  public static synchronized EventTracker getInstance(Context context) {
    if (instance == null) {
      instance = new EventTracker();
    }
    return instance;
  }

  /** Queues an event on the joke or user id; a null value or origin leaves that field unset. */
  public synchronized void trackEvent(Ratings$JokeEventType type, long id, Double value,
      FlagOrigin origin) {
    Ratings$JokeEvent$Builder event = Ratings$JokeEvent.newBuilder().setType(type).setId(id);
    if (value != null) {
      event.setValue(value);
    }
    if (origin != null && origin.origin != null) {
      event.setOrigin(origin.origin);
    }
    pending.add(event.build());
  }

  /** Sends the queued events, each once, and returns the last answer. */
  synchronized CallResult<Ratings$GetJokesResponse> send() {
    CallResult<Ratings$GetJokesResponse> result =
        CallResult.wrap(Ratings$GetJokesResponse.getDefaultInstance());
    while (!pending.isEmpty()) {
      result = RatingsService.getInstance().callRpc(pending.remove(0),
          Ratings$JokeEvent.class.getSimpleName(), Ratings$GetJokesResponse.getDefaultInstance());
    }
    return result;
  }
}
