/*
 * Posts joke text built by PostJokeClickListener through RatingsService.addJokes in the
 * background, reading the category, video id and activity from the listener. On success it then
 * shows the blurb's text as a toast, or the configured default message when the text is empty. It
 * also clears the input field and, for a blurb with a video, opens its details screen.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.widget.Toast;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;
import com.appspot.swisscodemonkeys.client.Ratings$AddJokesResponse;
import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$EventOrigin;

import java.io.IOException;

import app.ads.ServiceException;
import cmn.CallResult;

/**
 * Background task sent by the {@link PostJokeClickListener} that posts the
 * actual joke.
 */
final class PostJokeTask extends PickupTask {

	final PostJokeClickListener listener;
	final String payload;

	PostJokeTask(final PostJokeClickListener listener, final String payload) {
		this.listener = listener;
		this.payload = payload;
	}

	private CallResult<Ratings$Blurb> postJoke() {
		CallResult<Ratings$AddJokesResponse> response = RatingsService.getInstance().addJokes(
				payload, listener.category, listener.videoId == null ? null : "yt:" + listener.videoId);
		CallResult<Ratings$Blurb> blurbResult = null;
		try {
			blurbResult = CallResult.wrap(response.get().blurb);
		} catch (ServiceException e) {
			// Both failure paths wrap the failed response instead of a blurb, so callOrToast can
			// report it.
			blurbResult = CallResult.wrap(response);
		} catch (IOException e) {
			blurbResult = CallResult.wrap(response);
		}
		return blurbResult;
	}

	@Override
	public Object doInBackground() {
		return postJoke();
	}

	@Override
	public void onPostExecute(final Object result) {
		final Ratings$Blurb blurb = ServiceCalls.callOrToast(listener.activity,
				(CallResult<Ratings$Blurb>) result);
		if (blurb != null) {
			final String defaultText = listener.activity.getString(AppConfig.getInstance().defaultToastMessage);
			final String comment = blurb.getText();
			Toast.makeText(listener.activity, comment.length() != 0 ? comment
					: defaultText, Toast.LENGTH_SHORT).show();
			listener.input.setText("");

			if (blurb.hasVideo()) {
				BlurbDetailsActivity.start(listener.activity, blurb.id, new EventInfo(
						Ratings$EventOrigin.VIDEO, null, null));
			}
		}
	}
}
