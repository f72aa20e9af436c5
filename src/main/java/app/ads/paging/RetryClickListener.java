package app.ads.paging;

import android.view.View;

/** The retry row's button: loads the failed page again. */
final class RetryClickListener implements View.OnClickListener {
  final PagedAdapter<?> adapter;

  RetryClickListener(PagedAdapter<?> adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    adapter.startLoading();
  }
}
