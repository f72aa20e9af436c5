/*
 * Web view client for the help screen. It shows the progress bar while a page loads and hides it
 * when loading ends. A failed load is replaced with the shared error page, and every link stays in
 * the same web view.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cmn.WebViewUtil;

final class HelpWebViewClient extends WebViewClient {
	
	final WebHelpActivity activity;
	final ProgressBar progressBar;

	HelpWebViewClient(final WebHelpActivity activity, final ProgressBar progressBar) {
		this.activity = activity;
		this.progressBar = progressBar;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			final String description, final String failingUrl) {
		WebViewUtil.showErrorPage(view);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view,
			final String url) {
		// Loading the URL here and returning true keeps navigation inside this web view instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}
	
}
