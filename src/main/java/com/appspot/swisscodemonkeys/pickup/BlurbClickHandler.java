/*
 * Routes a blurb click: blurbs of type 5 open the author's about page through AboutAuthor, and
 * every other blurb goes to the base handler's handleBlurbClick.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;

/**
 * Special click handler for blurbs that handles special about-author blurbs.
 */
final class BlurbClickHandler extends BaseBlurbClickHandler {

	final RecentCommentsActivity activity;

	BlurbClickHandler(final RecentCommentsActivity activity, final Activity owner) {
		super(owner);
		this.activity = activity;
	}

	@Override
	public void onBlurbClick(final BlurbListWidget list, final Ratings$Blurb blurb,
			final int pos) {
		// Type 5 is the about-author case, compared as a long.
		if (blurb.type == 5L) {
			AboutAuthor.startFromBlurb(activity, blurb);
		} else {
			handleBlurbClick(list, blurb, pos);
		}
	}
}
