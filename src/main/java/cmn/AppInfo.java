package cmn;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed app's package name, version code and first install time. */
public final class AppInfo {
  public final String packageName;
  public final int versionCode;
  /** Milliseconds since the epoch. */
  final long firstInstallTime;

  private AppInfo(PackageInfo info) {
    packageName = info.packageName;
    versionCode = info.versionCode;
    firstInstallTime = info.firstInstallTime;
  }

  public static AppInfo get(Context context) {
    try {
      return new AppInfo(
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
    } catch (PackageManager.NameNotFoundException e) {
      // The app's own package is always installed.
      throw new IllegalStateException(e);
    }
  }
}
