/*
 * Turns a list item click into onBlurbClick with the BlurbListWidget and the joke at that
 * position. Subclasses may call handleBlurbClick to open the details screen, tagged with the
 * list's origin.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

/** Opens the details of a joke clicked in a BlurbListWidget; subclasses may handle some first. */
abstract class BaseBlurbClickHandler implements AdapterView.OnItemClickListener {
  final Activity owner;

  BaseBlurbClickHandler(Activity owner) {
    this.owner = owner;
  }

  public abstract void onBlurbClick(BlurbListWidget list, Ratings$Blurb blurb, int pos);

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Both casts assume the parent is a BlurbListWidget holding jokes; any other adapter view
    // throws ClassCastException.
    onBlurbClick((BlurbListWidget) parent, (Ratings$Blurb) parent.getItemAtPosition(position),
        position);
  }

  final void handleBlurbClick(BlurbListWidget list, Ratings$Blurb blurb, int pos) {
    BlurbDetailsActivity.start(owner, blurb.id, new EventInfo(list.origin, null, null));
  }
}
