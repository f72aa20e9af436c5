package cmn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the app was last used, as stored in the shared preferences "app_usage" (key
 * "last_use_time", seconds since the epoch; 0 when never recorded).
 */
public final class AppUsage {
  public final int lastUseTime;

  private AppUsage(int lastUseTime) {
    this.lastUseTime = lastUseTime;
  }

  public static AppUsage get(Context context) {
    return new AppUsage(prefs(context).getInt("last_use_time", 0));
  }

  /** Records that the app is in use now; the app's screens call it on every resume. */
  public static void record(Context context) {
    prefs(context).edit()
        .putInt("last_use_time", (int) (System.currentTimeMillis() / 1000)).apply();
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("app_usage", Context.MODE_PRIVATE);
  }
}
