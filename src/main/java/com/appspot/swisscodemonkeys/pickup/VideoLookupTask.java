/*
 * Looks up a video's info in the background. If the lookup succeeds, it then shows the add-video
 * dialog with the video's title and thumbnail. Otherwise it reports the video as not found and
 * finishes the activity. IO and JSON errors during the fetch are printed and become a null result,
 * which takes the not-found path and also logs a gdata_failed analytics event.
 */
package com.appspot.swisscodemonkeys.pickup;

import cmn.SCMActionBarActivity;

import com.appspot.swisscodemonkeys.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class VideoLookupTask extends PickupTask{
	final SCMActionBarActivity activity;
	final String videoId;

	VideoLookupTask(final SCMActionBarActivity activity, final String videoId) {
		this.activity = activity;
		this.videoId = videoId;
	}

	private JSONObject fetchVideoJson() {
		try {
			return Video.fetchVideoInfo(activity, videoId);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Object doInBackground() {
		return fetchVideoJson();
	}

	@Override
	public void onPostExecute(final Object result) {
		final JSONObject videoJson = (JSONObject) result;
		// Null means the fetch failed, so it is logged before the toast and finish.
		if (videoJson == null) {
			vw.Analytics.trackEvent("video",
					"gdata_failed", videoId, 0L);
			cmn
					.ToastHelper.show(activity, R.string.video_not_found);
			activity.finish();
		} else {
			try {
				videoJson.toString(1);
				 // "data": {"title": "xxxx", "thumbnail":
				// {"sqDefault": "..."}}
				final String title = videoJson.getJSONObject("data").getString(
						"title");
				// A missing data, title or thumbnail key throws JSONException; then the video counts
				// as not found and the activity is finished.
				final String thumbUrl = videoJson.getJSONObject("data")
						.getJSONObject("thumbnail").getString("sqDefault");
				// The dialog opens only after both fields have been read, so a partial response
				// never shows it.
				Video.createDialog(activity, title, thumbUrl, videoId,
						"video").show();
				vw.Analytics.trackEvent("video",
						"add_dialog", videoId, 0L);
			} catch (final JSONException e) {
				e.printStackTrace();
				cmn.ToastHelper.show(activity, R.string.video_not_found);
				activity.finish();
			}
		}
	}
}
