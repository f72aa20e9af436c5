/*
 * Records the install time in the default preferences once, on the first call that finds no stored
 * value.
 */
package cmn;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Stores the first-start defaults of the app. */
public final class AppDefaults {
  public static void init(Context context) {
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    // Later calls keep the first value; milliseconds are cut to whole seconds, so 5500 ms is
    // stored as 5.
    if (!sp.contains("installTime")) {
      sp.edit().putLong("installTime", System.currentTimeMillis() / 1000).apply();
    }
  }
}
