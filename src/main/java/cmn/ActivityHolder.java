package cmn;

import android.content.Context;

/** Holds the activity a task runs for. */
public interface ActivityHolder {
  Context getContext();
}
