/*
 * Opens the details screen for a tapped search result, tagging the event with the search origin.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;
import android.widget.AdapterView;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

/** Opens the details of a joke found by a search. */
final class SearchBlurbClickHandler implements AdapterView.OnItemClickListener {
  final SearchActivity activity;

  SearchBlurbClickHandler(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Takes the joke from the adapter by position, so the list's items must be Ratings$Blurb.
    Ratings$Blurb blurb = (Ratings$Blurb) parent.getItemAtPosition(position);
    // Query and category are left null; only the SEARCH origin is passed with the joke id.
    BlurbDetailsActivity.start(activity, blurb.id,
        new EventInfo(Ratings$EventOrigin.SEARCH, null, null));
  }
}
