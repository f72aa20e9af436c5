/*
 * Starts the next page load when the list is scrolled to its end, but only after startLoading has
 * run once.
 */
package app.ads.paging;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {

  final PagedAdapter adapter;

  ScrollListener(PagedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int pos,
      int numVisibleItems,
      int totalNumItems)
  {
    if (this.adapter.loading) {
      // For example, first visible row 15 plus 5 visible rows reaching 20 total rows starts a
      // load; in RETRY the list waits for the retry row instead.
      if (pos + numVisibleItems >= totalNumItems && this.adapter.state != PagedAdapter.RETRY) {
        this.adapter.startLoading();
      }
    }
  }
}
