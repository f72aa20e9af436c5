package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateRequest;
import com.appspot.swisscodemonkeys.client.Ratings$ChangeStateRequest$Builder;

import android.os.AsyncTask;
import cmn.CallResult;

/**
 * Task used by the {@link FollowClickListener} to do its job.
 */
final class ToggleStateTask extends AsyncTask {

	final FollowClickListener parent;
	final boolean newState;

	ToggleStateTask(final FollowClickListener parent, final boolean newState) {
		this.parent = parent;
		this.newState = newState;
	}

	@Override
	protected Object doInBackground(final Object[] params) {
		final RatingsService service = RatingsService.getInstance();
		final Ratings$ChangeStateRequest$Builder builder = Ratings$ChangeStateRequest.newBuilder();
		// Sets the follow state of the profile's user to the requested value.
		builder.setUserId(parent.profile.id);
		builder.setState(newState);
		return service.callChangeState(builder);
	}

	@Override
	protected void onPostExecute(final Object result) {
		// followingNow is the server's answer, the follow state now; a failed call (null)
		// leaves the button as it was.
		final Boolean followingNow = (Boolean) ServiceCalls
				.callOrToast(parent.authorView.getContext(), (CallResult) result);
		if (followingNow != null) {
			parent.authorView.isFollowing = followingNow;
			parent.authorView.updateFollowButton();
		}
		// The button is re-enabled after every result, success or failure.
		parent.followButton.setEnabled(true);
	}

	@Override
	protected void onPreExecute() {
		// The button stays disabled while the request runs, so repeated clicks cannot start
		// overlapping toggles.
		parent.followButton.setEnabled(false);
	}
}
