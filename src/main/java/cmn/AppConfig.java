package cmn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Manifest settings and package facts of the app. */
public final class AppConfig {
  private final String appType;

  private AppConfig(String appType) {
    this.appType = appType;
  }

  /** The app's settings; its type is the meta-data "appType". */
  public static AppConfig getInstance(Context context) {
    return new AppConfig(getString(context, "appType"));
  }

  public String getAppType() {
    return appType;
  }

  public static String getString(Context context, String key) {
    return AppMetadata.getValue(context, key);
  }

  public static PackageInfo getPackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
