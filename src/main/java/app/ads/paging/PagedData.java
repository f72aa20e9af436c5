package app.ads.paging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PagedData<T> implements Serializable {

  /**
   * All items that are / have been loaded are stored here.
   */
  public final List<T> items = new ArrayList<T>();

  /**
   * The cursor for the next page to load.
   */
  public String cursor = null;

  /**
   * When set, the adapter loads no further pages.
   */
  public boolean lastPage = false;

  public int size() {
    return items.size();
  }

  public T itemAt(int position) {
    return items.get(position);
  }

  /**
   * Cursor and lastPage are replaced by the page's values and its items appended, even when the
   * page is empty.
   */
  public void appendPage(PageResult<T> page) {
    lastPage = page.lastPage;
    cursor = page.nextCursor;
    items.addAll(page.items);
  }

}
