/*
 * When clicked, reloads the apps through the adapter held by the callback, acting as a retry after
 * a failed fetch.
 */
package appbrain.internal;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
  public void onClick(View v) {
    callback.adapter.loadApps();
  }

  final AppListCallback callback;

  RetryClickListener(AppListCallback cb) {
    callback = cb;
  }
}
