package scm.res;

import com.appspot.swisscodemonkeys.R;

/** Layouts of the paged lists. */
public final class Layouts {
  public static final int LOADING = R.layout.paging_loading;
  public static final int RETRY = R.layout.paging_retry;
}
