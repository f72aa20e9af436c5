package appbrain.internal;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Activity that displays a web page.
 */
public final class WebActivity extends com.appbrain.h {
  public WebActivity(Activity activity) {
    super(activity);
  }

  /**
   * Lets the url be handled elsewhere if possible and then finishes the
   * activity. Returns whether the web view should not load the url.
   */
  boolean redirectIfPossible(WebView view, String url) {
    // Once finishing, every further load is blocked so the closing page does nothing more.
    if (h.isFinishing()) {
      return true;
    }
    // Loading stops before finishing so the page does not keep fetching while another handler
    // takes the URL.
    if (UrlHandler.tryOpen(h, url)) {
      view.stopLoading();
      h.finish();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void a(Bundle savedInstanceState) {
    h.requestWindowFeature(Window.FEATURE_NO_TITLE);

    ProgressBar progressBar = new ProgressBar(h);
    WebView webView = new WebView(h);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebActivityClient(this, progressBar));
    FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    frameLayout.gravity = Gravity.CENTER;
    h.setContentView(webView);
    // Added after the web view so the progress bar sits centred on top of the page.
    h.addContentView(progressBar, frameLayout);
    webView.loadUrl(h.getIntent().getDataString());
  }

  @Override
  public boolean d() {
    return true;
  }
}
