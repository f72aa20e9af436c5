package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

/** A list of jokes that pages through a loader, with a text shown when it finds none. */
public class BlurbListWidget extends ListView {
  private boolean autoLoad;
  private String emptyString = "";
  FeedAdapter adapter;
  Ratings$EventOrigin origin;
  private BlurbLoader loader;

  public BlurbListWidget(Context context) {
    super(context);
  }

  public BlurbListWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The joke's number of votes and their average stars. */
  public static String formatVotes(Resources resources, Ratings$Blurb blurb) {
    return resources.getQuantityString(R.plurals.votes, blurb.votes, blurb.votes,
        blurb.votes == 0 ? 0f : (float) blurb.stars / blurb.votes);
  }

  /** Whether scrolling to the end loads the next page. */
  public void setAutoLoad(boolean autoLoad) {
    this.autoLoad = autoLoad;
  }

  public void setEmptyString(String emptyString) {
    this.emptyString = emptyString;
  }

  /** Puts a view above the jokes. */
  public void addHeader(View header) {
    addHeaderView(header, null, false);
  }

  /** Lays the header out again after its content changed. */
  public void updateHeader() {
    requestLayout();
  }

  /** Sets the loader that reload() starts. */
  public void setBlurbLoader(BlurbLoader loader) {
    this.loader = loader;
  }

  /** Loads the first page again, with the empty text set now. */
  public void reload() {
    setBlurbLoader(origin, loader, true);
  }

  public void setClickListener(AdapterView.OnItemClickListener listener) {
    setOnItemClickListener(listener);
  }

  /** Shows the loader's jokes, loading the first page at once when load is set. */
  public void setBlurbLoader(Ratings$EventOrigin origin, BlurbLoader loader, boolean load) {
    this.origin = origin;
    this.loader = loader;
    adapter = new FeedAdapter((Activity) getContext(), loader, emptyString);
    setAdapter(adapter);
    setOnScrollListener(autoLoad ? adapter.scrollListener : null);
    if (load) {
      adapter.startLoading();
    }
  }

  /** Loads the first page again. */
  public void refresh() {
    adapter.reload();
  }
}
