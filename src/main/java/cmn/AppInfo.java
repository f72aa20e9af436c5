/*
 * Reads the app's package name from a context; each get call builds a new object.
 */
package cmn;

import android.content.Context;

/** Facts of the installed app. */
public final class AppInfo {
  public final String packageName;

  private AppInfo(Context context) {
    packageName = context.getPackageName();
  }

  public static AppInfo get(Context context) {
    return new AppInfo(context);
  }
}
