package com.appspot.swisscodemonkeys.pickup;

import android.view.View;
import android.widget.ImageView;

import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;

/**
 * Listens to the click on the userpic.
 */
final class ProfileClickListener implements View.OnClickListener {
	final AuthorDetailsView v;
	final ImageView iv;
	final Ratings$UserProfile profile;

	ProfileClickListener(final AuthorDetailsView v, final ImageView iv,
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
			v.openProfile(profile);
		} else {
			v.openAbout(profile);
		}
	}
}
