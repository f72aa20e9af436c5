/*
 * Opens the AboutAuthor screen for the stored profile, using the author view's context. The
 * clicked view is ignored, so one listener serves any view of that author.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Listener that opens the about page of the given profile.
 */
final class OpenAboutClickListener implements View.OnClickListener {
	final AboutAuthorView authorView;
	final Ratings$UserProfile profile;

	OpenAboutClickListener(final AboutAuthorView authorView, final Ratings$UserProfile profile) {
		this.authorView = authorView;
		this.profile = profile;
	}

	@Override
	public void onClick(final View view) {
		AboutAuthor.start(authorView.getContext(), profile);
	}
}
