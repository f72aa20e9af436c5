package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.client.ServiceCalls;

import cmn.BackgroundTask;
import cmn.CallResult;

import com.zalnonex.login.LoginSystem;

/**
 * Task which requests the recent activity for the current page and refreshes
 * the list when logged in.
 */
final class LoadCommentsTask extends BackgroundTask {

	final RecentCommentsActivity activity;

	LoadCommentsTask(final RecentCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(final Object[] params) {
		// currentPage is read when the task runs, so the page set by the latest load is used.
		return RatingsService.getInstance().fetchRecentActivity(
				activity.currentPage);
	}

	@Override
	protected void onPostExecute(final Object result) {
		// Errors show as a toast; the list is refreshed only when logged in, whatever the result.
		ServiceCalls.callOrToast(activity, (CallResult) result);
		if (LoginSystem.getInstance().isSignedIn()) {
			activity.blurbList.refresh();
		}
	}
}
