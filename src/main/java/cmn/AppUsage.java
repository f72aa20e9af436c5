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
    SharedPreferences prefs = context.getSharedPreferences("app_usage", Context.MODE_PRIVATE);
    return new AppUsage(prefs.getInt("last_use_time", 0));
  }
}
