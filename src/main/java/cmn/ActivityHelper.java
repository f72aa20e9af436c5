package cmn;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

/** Hands a screen's options menu to a listener that the screen sets. */
public final class ActivityHelper {
  /** Fills and handles the options menu. */
  public interface Listener {
    void onCreateOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);
  }

  public final Activity activity;
  public Listener listener;

  ActivityHelper(Activity activity) {
    this.activity = activity;
  }
}
