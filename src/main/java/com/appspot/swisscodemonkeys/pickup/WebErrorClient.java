package com.appspot.swisscodemonkeys.pickup;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appspot.swisscodemonkeys.R;

/**
 * Web view client that shows an error page when loading fails and only loads
 * live chat links in the web view.
 */
final class WebErrorClient extends WebViewClient {
	final AbstractWebBasedActivity activity;

	WebErrorClient(final AbstractWebBasedActivity act) {
		activity = act;
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {
		// The network error text is shown in white inside the web view, and the load bar is
		// hidden.
		view.loadData("<html><body style='color:#fff;'><h2>"
				+ view.getContext().getString(R.string.close_networkerror)
				+ "</h2></body></html>", "text/html", "utf-8");
		activity.setLoadBarVisible(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		if (url.startsWith("http://") && url.contains("livechat")) {
			return false; // load in webview
		}
		return true;
	}
}
