/*
 * Feeds a paged list of jokes. The paging base class asks loadPage for each page by cursor, and
 * BlurbLoader fetches it. Each joke becomes a text row from the blurb_row layout. An empty list
 * shows one such row holding the given empty text.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ads.paging.PageResult;
import app.ads.paging.PagedAdapter;
import app.ads.paging.PagedData;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

import java.io.IOException;

/** Pages of jokes, one text row each, with the empty text when a list has none. */
public final class FeedAdapter extends PagedAdapter<Ratings$Blurb> {
  final BlurbLoader loader;
  final String emptyText;

  public FeedAdapter(Activity activity, BlurbLoader loader, String emptyText) {
    super(activity, new PagedData<Ratings$Blurb>());
    this.loader = loader;
    this.emptyText = emptyText;
  }

  @Override
  public View newItemView(Activity activity) {
    // Inflated with no parent, so the row is returned as a bare view; bindItem and newEmptyView
    // cast it straight to a TextView.
    return activity.getLayoutInflater().inflate(R.layout.blurb_row, null);
  }

  @Override
  public void bindItem(Activity activity, View view, Ratings$Blurb item, int position) {
    ((TextView) view).setText(item.getText());
  }

  @Override
  public PageResult<Ratings$Blurb> loadPage(String cursor) throws IOException {
    return loader.load(cursor);
  }

  @Override
  public View newEmptyView(Activity activity) {
    // Reuses the row layout, so the empty message looks like an ordinary joke row.
    View view = newItemView(activity);
    ((TextView) view).setText(emptyText);
    return view;
  }

  /** Drops the loaded jokes and loads the first page again. */
  public void reload() {
    // Reset runs first so that loading starts from an empty list and the first page, not from the
    // last cursor.
    reset();
    startLoading();
  }
}
