/*
 * Shared click listener for an author's photo and other views. A click on the given photo view
 * calls onPhotoClick, and a click on any other view opens the author's about page, both with the
 * stored profile.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.view.View;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Listens to the click on the userpic.
 */
final class ProfileClickListener implements View.OnClickListener {
	final AboutAuthorView authorView;
	final ImageView photoView;
	final Ratings$UserProfile profile;

	ProfileClickListener(final AboutAuthorView authorView, final ImageView photoView,
			final Ratings$UserProfile profile) {
		this.authorView = authorView;
		this.photoView = photoView;
		this.profile = profile;
	}

	@Override
	public void onClick(final View view) {
		if (view == photoView) {
			authorView.onPhotoClick(profile);
		} else {
			authorView.openAboutAuthor(profile);
		}
	}
}
