package scm.res;

import com.appspot.swisscodemonkeys.R;

/** Views of the paged lists. */
public final class Ids {
  public static final int RETRY_BUTTON = R.id.retry_button;
}
