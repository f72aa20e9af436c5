/*
 * Chrome client that ties the load bar to page progress and confirms JavaScript alerts
 * automatically.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web chrome client that adjusts the progress bars and confirms JavaScript alerts.
 */
final class WebChromeHandler extends WebChromeClient {
	final AbstractWebBasedActivity activity;

	WebChromeHandler(final AbstractWebBasedActivity act) {
		activity = act;
	}

	@Override
	public void onProgressChanged(final WebView view,
			final int newProgress) {
		// The bar shows up to 79 percent and hides from 80 on.
		activity.setLoadBarVisible(newProgress < 80);
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url,
			final String message, final JsResult result) {
		// Confirming and returning true handles the alert here, so no dialog is shown.
		result.confirm();
		return true;
	}
}
