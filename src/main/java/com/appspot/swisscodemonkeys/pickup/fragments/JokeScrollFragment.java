/*
 * Builds a scrolling list of jokes for one tab. newInstance stores the serialized FeedRequest and
 * a preload flag in the fragment arguments. onCreateView turns them into a FeedAdapter, whose
 * scroll listener pages further jokes in, and setMenuVisibility starts loading when the tab
 * becomes visible. The shown flag joins the two paths, because visibility can be reported before
 * the view exists; onCreateView then starts the load itself.
 */
package com.appspot.swisscodemonkeys.pickup.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.pickup.BlurbDetailsActivity;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderFactory;
import com.appspot.swisscodemonkeys.pickup.EventInfo;
import com.appspot.swisscodemonkeys.pickup.FeedAdapter;
import com.appspot.swisscodemonkeys.pickup.FeedRequest;

/**
 * One tab of jokes, paged from the server as it scrolls. It loads when it is first shown, or at
 * once when made with preload.
 */
public class JokeScrollFragment extends Fragment {
  public FeedAdapter feedAdapter;
  /**
   * Set once the tab has been visible and never cleared, so a view rebuilt later for the same
   * fragment loads at once.
   */
  private boolean shown;

  public static JokeScrollFragment newInstance(FeedRequest request, boolean preload) {
    JokeScrollFragment fragment = new JokeScrollFragment();
    Bundle args = new Bundle();
    args.putSerializable("request", request);
    args.putBoolean("preload", preload);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only a view built after this call sees the message, since onCreateView reads "empty" once when
   * it makes the adapter; the arguments set by newInstance must already exist.
   */
  public void setEmptyMessage(String message) {
    getArguments().putString("empty", message);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    Bundle args = getArguments();
    final FeedRequest request = (FeedRequest) args.getSerializable("request");
    feedAdapter = new FeedAdapter(getActivity(), BlurbLoaderFactory.create(request),
        args.getString("empty", ""));
    ListView list = new ListView(getActivity());
    list.setAdapter(feedAdapter);
    list.setOnScrollListener(feedAdapter.scrollListener);
    // A click on a joke opens its details; the status row below the jokes is no joke.
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Ratings$Blurb) {
          BlurbDetailsActivity.start(getActivity(), ((Ratings$Blurb) item).id,
              new EventInfo(request.origin, request.query, request.category));
        }
      }
    });
    // Loads now when visibility was reported before the view existed, or when preload was asked
    // for; otherwise setMenuVisibility starts it later.
    if (shown || args.getBoolean("preload")) {
      feedAdapter.startLoading();
    }
    return list;
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    shown |= menuVisible;
    // feedAdapter is null until onCreateView has run, and the loading check keeps a repeated
    // visibility call from starting a second load while one is running.
    if (menuVisible && feedAdapter != null && !feedAdapter.loading) {
      feedAdapter.startLoading();
    }
  }
}
