/*
 * Connects WebActivity's web view events to its progress bar. Page starts and link loads are first
 * offered to redirectIfPossible, and the bar shows only while a page that stays in the view is
 * loading.
 */
package appbrain.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Web view client that checks for valid redirects, finishes the activity and
 * otherwise displays the progress when appropriate.
 */
final class WebActivityClient extends WebViewClient {
  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    progressBar.setVisibility(ProgressBar.GONE);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // A true result means the activity is finishing, so the bar is not shown.
    boolean redirected = activity.redirectIfPossible(view, url);
    if (!redirected) {
      progressBar.setVisibility(ProgressBar.VISIBLE);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return activity.redirectIfPossible(view, url);
  }

  final WebActivity activity;
  final ProgressBar progressBar;

  WebActivityClient(WebActivity activity, ProgressBar progressBar) {
    this.activity = activity;
    this.progressBar = progressBar;
  }
}
