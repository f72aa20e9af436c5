package appbrain.internal;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Chrome client for our web view. Confirms JavaScript alerts right away and
 * hides the loading indicators once the page is more than 20% loaded.
 */
final class WebViewChromeClient extends WebChromeClient {
  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // Returning true marks the alert as handled here; confirming first lets the page script
    // continue without any dialog.
    result.confirm();
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int percent) {
    // Both checks avoid repeating work once progress passes 20%.
    if (percent > 20 && owner.progressBar.getVisibility() != ProgressBar.GONE) {
      owner.progressBar.setVisibility(ProgressBar.GONE);
    }
    if (percent > 20 && owner.dialog.isShowing()) {
      cmn.DialogUtils.dismiss(owner.dialog);
    }
    super.onProgressChanged(view, percent);
  }

  final WebViewHost owner;

  WebViewChromeClient(WebViewHost owner) {
    this.owner = owner;
  }
}
