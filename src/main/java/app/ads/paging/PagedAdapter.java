package app.ads.paging;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;

import cmn.BackgroundTask;

import java.io.IOException;

import app.ads.ServiceException;
import scm.res.Ids;
import scm.res.Layouts;

public abstract class PagedAdapter<T> extends BaseAdapter {

  /**
   * FINISHED: the last page is in (PageResult.lastPage set); IDLE: more may follow; RETRY: last
   * load failed; LOADING: load running.
   */
  static final int FINISHED = 1;
  static final int IDLE = 0;
  static final int RETRY = 2;
  static final int LOADING = 3;
  public final PagedData<T> pageData;
  public final Activity activity;
  public final AbsListView.OnScrollListener scrollListener;
  private BackgroundTask<String, Void, PageResult<T>> loadTask;
  public volatile Exception loadError;
  public boolean loading = false;
  public int loadingLayoutId = Layouts.LOADING;
  AdapterListener adapterListener;
  int state;

  public PagedAdapter(Activity activity, PagedData<T> pageData) {
    this.scrollListener = new ScrollListener(this);
    this.activity = activity;
    this.pageData = pageData;
    // Starting state follows the passed data, so saved data whose last page is in starts FINISHED.
    this.state = pageData.lastPage ? FINISHED : IDLE;
  }

  public abstract View newItemView(Activity activity);

  public abstract void bindItem(Activity activity, View view, T item, int position);

  /**
   * Called off the UI thread by PageLoadTask; any exception puts the adapter in RETRY.
   */
  public abstract PageResult<T> loadPage(String cursor) throws IOException, ServiceException;

  /**
   * Returns the view shown as the "no results" row.
   * @param activity
   * @return the view
   */
  public abstract View newEmptyView(Activity activity);

  /**
   * Returns an optional retry view, which will be shown with the list items and asks the user to
   * retry loading.
   * @param activity
   * @return the view
   */
  public View newRetryView(Activity activity) {
    final LayoutInflater inflater = activity.getLayoutInflater();
    final View view = inflater.inflate(Layouts.RETRY, null);
    final Button button = (Button) view.findViewById(Ids.RETRY_BUTTON);
    button.setOnClickListener(new RetryClickListener(this));
    return view;
  }

  public void reset() {
    // Marking the task cancelled makes onPostExecute drop its page; the future cancel interrupts a
    // load in progress.
    if (this.loadTask != null && !loadTask.cancelled.get()) {
      loadTask.cancelled.set(true);
      loadTask.future.cancel(true);
      loadTask = null;
    }
    state = IDLE;
    pageData.cursor = null;
    pageData.items.clear();
    notifyDataSetChanged();
  }

  public final void startLoading() {
    // Prevents overlapping loads; only IDLE or RETRY can start one.
    if (this.state == LOADING || this.state == FINISHED) {
      return;
    }
    this.loading = true;
    this.state = LOADING;
    // Notifying first shows the loading row before the task runs.
    this.notifyDataSetChanged();
    // The cursor is null for the first page and after reset.
    this.loadTask = new PageLoadTask<T>(this).execute(new String[]{this.pageData.cursor});
  }

  @Override
  public int getCount() {
    int c = 0;
    c += this.pageData.size();
    // One status row follows the items; e.g. 10 items in RETRY gives 11 rows, and FINISHED with no
    // items gives 1 "no results" row.
    c += this.state == RETRY || this.state == LOADING ? 1 : 0;
    c += this.state == FINISHED && this.pageData.size() == 0 ? 1 : 0;
    return c;
  }

  @Override
  public Object getItem(int position) {
    if (position < this.pageData.size()) {
      return this.pageData.itemAt(position);
    } else if (this.state == LOADING) {
      return "loading in progress";
    } else if (this.state == RETRY) {
      return "retry";
    } else {
      return "no results";
    }
  }

  @Override
  public long getItemId(int position) {
    if (position < this.pageData.size()) {
      // Ids start at 4 so items never collide with status rows 1 to 3, as hasStableIds requires;
      // position 0 gets id 4.
      return position + 4;
    } else if (this.state == LOADING) {
      return 1;
    } else if (this.state == RETRY) {
      return 2;
    } else {
      return 3;
    }
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public int getItemViewType(int position) {
    // Types 0 to 3 must stay within getViewTypeCount, which returns 4.
    if (position < this.pageData.size()) {
      return 0;
    } else if (this.state == LOADING) {
      return 1;
    } else if (this.state == RETRY) {
      return 2;
    } else {
      return 3;
    }
  }

  @Override
  public int getViewTypeCount() {
    return 4;
  }

  @Override
  public boolean isEnabled(int position) {
    // Status rows are not clickable.
    return position < this.pageData.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final int type = getItemViewType(position);
    final View view;
    // Fresh status rows are returned directly; only item rows reach the binding below.
    if (convertView == null) {
      if (type == 0) {
        view = newItemView(activity);
      } else if (type == 1) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        return inflater.inflate(this.loadingLayoutId, null);
      } else if (type == 2) {
        return newRetryView(activity);
      } else if (type == 3) {
        return newEmptyView(activity);
      } else {
        view = convertView;
      }
    } else {
      view = convertView;
    }
    // Recycled views of any type reach here, but only item rows are bound.
    if (type == 0) {
      T item = pageData.itemAt(position);
      bindItem(activity, view, item, position);
    }
    return view;
  }

}
