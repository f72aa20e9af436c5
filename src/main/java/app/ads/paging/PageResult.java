package app.ads.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One page returned by PagedAdapter.loadPage and merged by PagedData.appendPage.
 */
public final class PageResult<T> {

  /**
   * Copied into {@link PagedData#lastPage}; when set, the adapter loads no further pages.
   */
  public boolean lastPage = false;

  /**
   * The cursor for the next page of data.
   */
  public String nextCursor;
  /**
   * all items for that page.
   */
  public List<T> items = new ArrayList<T>();

}
