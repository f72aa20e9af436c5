package cmn;

import android.app.Activity;

/** A screen part that posts through its host activity. */
public interface HostFragment extends BaseActivity {
  Activity getHostActivity();
}
