package cmn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.appspot.swisscodemonkeys.R;

/** Sets up the app's web pages and shows their load errors. */
public final class WebViewUtil {
  private WebViewUtil() {}

  /** Runs JavaScript; the page closes the screen by calling app.close(). */
  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  public static void configure(final Activity activity, WebView webView, final Runnable close) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(new Object() {
      @JavascriptInterface
      public void close() {
        activity.runOnUiThread(close);
      }
    }, "app");
  }

  /** Replaces the page with the network error text. */
  public static void showErrorPage(WebView webView) {
    webView.loadData("<html><body><p>" + webView.getContext().getString(R.string.network_error)
        + "</p></body></html>", "text/html", "UTF-8");
  }
}
