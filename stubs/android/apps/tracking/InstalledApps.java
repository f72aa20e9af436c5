package apps.tracking;

import android.content.Context;

/**
 * Stand-in for the ad SDK's record of installed apps (used to target its ads). It targets no ads
 * and keeps no record, so a package change has nothing to invalidate.
 */
public final class InstalledApps {
  private InstalledApps() {}

  public static void invalidate(Context context) {}
}
