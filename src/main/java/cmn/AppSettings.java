package cmn;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

/** Build and install facts of the app, and its configuration strings. */
public final class AppSettings {
  public final boolean debug;
  /** Seconds since the epoch, as AppDefaults stored it on the first start. */
  public final long installTime;

  private AppSettings(Context context) {
    debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    installTime = PreferenceManager.getDefaultSharedPreferences(context).getLong("installTime", 0);
  }

  public static AppSettings get(Context context) {
    return new AppSettings(context);
  }

  /** The app's manifest setting named key, or null when the app has none. */
  public static String getString(Context context, String key) {
    return AppMetadata.getValue(context, key);
  }
}
