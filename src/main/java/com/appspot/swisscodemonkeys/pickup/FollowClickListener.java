/*
 * Handles a click on the follow button of an author view. If showIfLocked reports a locked
 * account, nothing else happens. A logged-out user sees a toast and is sent to EditProfile. A
 * logged-in user starts a ToggleStateTask that asks for the opposite of the current follow state.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.Ratings$UserProfile;
import com.appspot.swisscodemonkeys.pickup.fragments.AccountLockedDialog;

/**
 * Listener that's invoked when the user clicks the follow button.
 */
final class FollowClickListener implements View.OnClickListener {
	final AboutAuthorView authorView;
	final Ratings$UserProfile profile;
	final Button followButton;

	FollowClickListener(final AboutAuthorView authorView,
			final Ratings$UserProfile profile, final Button followButton) {
		this.authorView = authorView;
		this.profile = profile;
		this.followButton = followButton;
	}

	@Override
	public void onClick(final View view) {
		final FragmentActivity act = (FragmentActivity) authorView.getContext();
		// A true result means the dialog was shown, so the click ends here.
		if (AccountLockedDialog.showIfLocked(act.getSupportFragmentManager())) {
			return;
		}
		if (!authorView.loggedIn) {
			Toast.makeText(authorView.getContext(), R.string.profile_required,
					Toast.LENGTH_LONG)
					.show();
			act.startActivity(new Intent(authorView.getContext(),
					EditProfile.class));
			// The current activity is finished once EditProfile has been started.
			act.finish();
		} else {
			// The inverted isFollowing is passed, so a following user unfollows and vice versa;
			// the task sets the flag from the server's reply.
			new ToggleStateTask(this, !authorView.isFollowing).execute();
		}
	}
}
