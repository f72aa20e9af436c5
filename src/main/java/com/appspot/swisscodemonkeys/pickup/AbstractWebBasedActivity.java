/*
 * Builds a vertical layout with a horizontal load bar above a WebView that has JavaScript turned
 * on. A page is then loaded with a callbacks object bound under "app". Each load or reload shows
 * the bar again. The chrome and view clients get this activity. Menu clicks go to handleActionMenu
 * with a refresh runnable and fall back to the superclass.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A screen that shows one web page under a load bar, with a refresh in its action menu. The page's
 * script reaches its callbacks as the object "app".
 */
public abstract class AbstractWebBasedActivity extends PickupActivity {
  final Activity hostActivity = this;
  WebView webView;
  private ProgressBar loadBar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    // With the horizontal style and indeterminate set, the bar moves continuously instead of
    // showing a percentage.
    loadBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    loadBar.setIndeterminate(true);
    layout.addView(loadBar);
    webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new WebChromeHandler(this));
    webView.setWebViewClient(new WebErrorClient(this));
    layout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    setContentView(layout);
  }

  protected final void loadUrl(String url, AbstractWebBasedActivity$JavaScriptCallbacks callbacks) {
    // Bound before loadUrl so the object is there for the page being loaded; a later call binds
    // the new callbacks under the same name.
    webView.addJavascriptInterface(callbacks, "app");
    setLoadBarVisible(true);
    webView.loadUrl(url);
  }

  final void reload() {
    setLoadBarVisible(true);
    webView.reload();
  }

  final void setLoadBarVisible(boolean visible) {
    // GONE rather than INVISIBLE lets the WebView take over the bar's space.
    loadBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    addActionMenuItem(menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return handleActionMenu(item, false, new WebBasedRefreshRunnable(this))
        || super.onOptionsItemSelected(item);
  }
}
