package com.appspot.swisscodemonkeys.pickup;

import android.view.View;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Listener that opens the about page of the given profile.
 */
final class OpenAboutClickListener implements View.OnClickListener {
	final AboutAuthorView v;
	final Ratings$UserProfile profile;

	OpenAboutClickListener(final AboutAuthorView v, final Ratings$UserProfile profile) {
		this.v = v;
		this.profile = profile;
	}

	@Override
	public void onClick(final View view) {
		AboutAuthor.start(v.getContext(), profile);
	}
}
