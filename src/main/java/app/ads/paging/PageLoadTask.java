/*
 * Runs one page load for a PagedAdapter off the main thread and then sets the adapter's state. A
 * loaded page is appended and sets FINISHED or IDLE from its lastPage flag. Any exception is
 * stored in loadError and sets RETRY.
 */
package app.ads.paging;

import cmn.BackgroundTask;

final class PageLoadTask<T> extends BackgroundTask<String, Void, PageResult<T>> {

  final PagedAdapter<T> adapter;

  PageLoadTask(PagedAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override
  protected void onPreExecute() {
  }

  @Override
  protected PageResult<T> doInBackground(String... cursor) {
    try {
      PageResult<T> itemPage = this.adapter.loadPage(cursor[0]);
      this.adapter.loadError = null;
      return itemPage;
    } catch (Exception e) {
      e.printStackTrace();
      this.adapter.loadError = e;
      return null;
    }
  }

  @Override
  protected void onPostExecute(PageResult<T> result) {
    // reset() cancels a running task, so a late result must not be appended to the cleared data.
    if (this.cancelled.get()) {
      return;
    }
    if (result != null) {
      this.adapter.pageData.appendPage(result);
      if (this.adapter.pageData.lastPage) {
        this.adapter.state = PagedAdapter.FINISHED;
      } else {
        this.adapter.state = PagedAdapter.IDLE;
      }
    } else {
      this.adapter.state = PagedAdapter.RETRY;
    }
    this.adapter.notifyDataSetChanged();
  }
}
