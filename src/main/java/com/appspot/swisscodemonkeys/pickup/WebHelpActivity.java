/*
 * Shows a help page from the jokes web host in a WebView. Callers pass an InfoPage to start, which
 * stores its ordinal in the intent. onCreate turns the ordinal back into a page and builds the URL
 * with an in-app marker, adding the account id when one exists.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.client.RatingsService;
import com.zalnonex.login.LoginSystem;

import cmn.WebViewUtil;

/**
 * Activity that displays the web-backed help for the app.
 */
public class WebHelpActivity extends PickupActivity {

	public static void start(Context context, InfoPage page) {
		Intent intent = new Intent(context, WebHelpActivity.class);
		intent.putExtra("help_page", page.ordinal());
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_help);
		getActionBarCalls().setDisplayHomeAsUpEnabled(true);
		WebView webView = (WebView) findViewById(R.id.web_view);
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		webView.setWebViewClient(new HelpWebViewClient(this, progressBar));
		WebViewUtil.configure(this, webView, new FinishActivityRunnable(this));

		int page = getIntent().getIntExtra("help_page", -1);
		// A missing extra reads as -1; it and any out-of-range ordinal end the launch with an
		// exception.
		if (page < 0 || page >= InfoPage.values().length) {
			throw new IllegalStateException("None or incorrect page given");
		}
		InfoPage infoPage = InfoPage.values()[page];

		// Example: the host, then the page path, then "?inapp", then "&userid=" and the id when an
		// account exists.
		StringBuffer buffer = new StringBuffer(
				RatingsService.getInstance().jokesWebHost).append(infoPage.path)
				.append("?inapp");
		if (LoginSystem.getInstance().hasAccount()) {
			buffer.append("&userid=").append(
					LoginSystem.getInstance().store.getAccountId());
		}
		webView.loadUrl(buffer.toString());
	}
}
