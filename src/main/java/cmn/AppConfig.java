package cmn;

import android.content.Context;

/** The app's configuration strings and version, as the push registration reads them. */
public final class AppConfig {
  private AppConfig() {}

  public static String getString(Context context, String key) {
    return AppSettings.getString(context, key);
  }

  public static AppInfo getAppInfo(Context context) {
    return AppInfo.get(context);
  }
}
