/*
 * Opens the details screen of the clicked joke in the author's list, using the view's context,
 * which must be an Activity.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

/** Opens the details of one of the author's jokes. */
final class BlurbItemClickListener implements AdapterView.OnItemClickListener {
  final AboutAuthorWithBlurbsView view;

  BlurbItemClickListener(AboutAuthorWithBlurbsView view) {
    this.view = view;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
    Ratings$Blurb blurb = (Ratings$Blurb) parent.getItemAtPosition(position);
    // The event info carries no origin, unlike feed lists, which pass theirs.
    BlurbDetailsActivity.start((Activity) view.getContext(), blurb.id,
        new EventInfo(null, null, null));
  }
}
