/*
 * Loads the recent-only blurb list from RatingsService in one blocking call and ignores the
 * cursor. It records the first blurb's page id as the activity's current page, then posts
 * NotificationCleanupRunnable to the UI thread, which reads that page. All blurbs are returned as
 * a single last page.
 */
package com.appspot.swisscodemonkeys.pickup;

import app.ads.paging.PageResult;

import com.appspot.swisscodemonkeys.client.Ratings$Blurb;
import com.appspot.swisscodemonkeys.client.Ratings$BlurbList;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest;
import com.appspot.swisscodemonkeys.client.Ratings$GetJokesRequest$Builder;
import com.appspot.swisscodemonkeys.client.RatingsService;

import java.io.IOException;

/**
 * Loads the recent blurbs.
 */
final class BlurbListLoader implements BlurbLoader {

	final RecentCommentsActivity activity;

	BlurbListLoader(final RecentCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public PageResult<Ratings$Blurb> load(final String cursor) throws IOException {
		RatingsService service = RatingsService.getInstance();
		Ratings$GetJokesRequest$Builder builder = Ratings$GetJokesRequest.newBuilder();
		builder.setRecentOnly(true);
		// get() may throw IOException, which reaches the caller before currentPage is changed.
		Ratings$BlurbList ret = service.callJokes(builder).get();
		if (ret.getBlurbsCount() > 0) {
			activity.currentPage = ret.getBlurbs(0).pageId;
		} else {
			// An empty list gives page 0, which disables the load-more button in the cleanup
			// runnable.
			activity.currentPage = 0;
		}
		activity.runOnUiThread(new NotificationCleanupRunnable(this));
		PageResult<Ratings$Blurb> page = new PageResult<Ratings$Blurb>();
		page.items.addAll(ret.blurbs);
		// Set: the recent list is one page, so no further page is loaded.
		page.lastPage = true;
		return page;
	}
}
