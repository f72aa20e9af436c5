package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.Ratings$BlurbList;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest$Builder;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.io.IOException;

import app.ads.ServiceException;

/**
 * Loads the recent blurbs.
 */
final class BlurbListLoader implements BlurbListFetcher {

	final RecentCommentsActivity activity;

	BlurbListLoader(final RecentCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Ratings$BlurbList load(final String cursor) throws IOException, ServiceException {
		RatingsService s = RatingsService.getInstance();
		Ratings$GetJokesRequest$Builder builder = Ratings$GetJokesRequest.newBuilder();
		// Requests recent blurbs only.
		builder.setRecentOnly(true);
		Ratings$BlurbList ret = s.callGetJokes(builder).get();
		// The first blurb's page id becomes the current page; an empty list sets it to 0, which
		// disables the load-more button.
		if (ret.size() > 0) {
			activity.currentPage = ret.get(0).pageId;
		} else {
			activity.currentPage = 0;
		}
		// The cleanup changes views, so it is posted to the UI thread.
		activity.runOnUiThread(new NotificationCleanupRunnable(this));
		return ret;
	}
}
