package com.appspot.swisscodemonkeys.pickup;

import android.webkit.JavascriptInterface;

/** What a web screen's page may do from its script; each call runs on the UI thread. */
public class AbstractWebBasedActivity$JavaScriptCallbacks {
  final AbstractWebBasedActivity owner;

  AbstractWebBasedActivity$JavaScriptCallbacks(AbstractWebBasedActivity owner) {
    this.owner = owner;
  }

  @JavascriptInterface
  public void finish() {
    owner.runOnUiThread(new FinishWebActivityRunnable(this));
  }

  @JavascriptInterface
  public void setLoading(boolean loading) {
    owner.runOnUiThread(new ProgressUpdateRunnable(this, loading));
  }

  @JavascriptInterface
  public void setTitle(String title) {
    owner.runOnUiThread(new SetTitleRunnable(this, title));
  }

  @JavascriptInterface
  public void showToast(String message, int duration) {
    owner.runOnUiThread(new ShowToastRunnable(this, message, duration));
  }
}
