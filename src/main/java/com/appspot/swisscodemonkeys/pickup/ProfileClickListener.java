package com.appspot.swisscodemonkeys.pickup;

import android.view.View;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Listens to the click on the userpic.
 */
final class ProfileClickListener implements View.OnClickListener {
	final AboutAuthorView v;
	final ImageView iv;
	final Ratings$UserProfile profile;

	ProfileClickListener(final AboutAuthorView v, final ImageView iv,
			final Ratings$UserProfile profile) {
		this.v = v;
		this.iv = iv;
		this.profile = profile;
	}

	@Override
	public void onClick(final View view) {
		// One listener serves several views: the userpic opens the profile, any other view opens
		// the about page.
		if (view == iv) {
			v.bindProfile(profile);
		} else {
			v.openAboutAuthor(profile);
		}
	}
}
