package appbrain.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import scm.e.DeviceInfo;
import scm.e.DeviceInfo$Builder;

/**
 * Stand-in for the ad SDK's device-info source: the info is read from this device and app.
 */
public final class dc {
  private final Context context;

  private dc(Context context) {
    this.context = context.getApplicationContext();
  }

  public static dc a(Context context) {
    return new dc(context);
  }

  public DeviceInfo a() {
    DeviceInfo$Builder info = DeviceInfo.newBuilder()
        .setManufacturer(String.valueOf(Build.MANUFACTURER))
        .setModel(String.valueOf(Build.MODEL))
        .setSdkVersion(Build.VERSION.SDK_INT)
        .setLanguage(Locale.getDefault().toString())
        .setPackageName(context.getPackageName());
    try {
      info.setVersionCode(
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      // An app that is not installed has no version code; the field stays unset.
    }
    return info.build();
  }
}
