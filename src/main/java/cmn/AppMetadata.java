package cmn;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Values of the manifest's application meta-data. */
public final class AppMetadata {
  private static AppMetadata instance;

  public final String serviceName;

  private AppMetadata(Context context) {
    serviceName = getValue(context, "serviceName");
  }

  public static synchronized AppMetadata getInstance(Context context) {
    if (instance == null) {
      instance = new AppMetadata(context);
    }
    return instance;
  }

  /** Returns the meta-data value for the key, or null when it is not set. */
  public static String getValue(Context context, String key) {
    try {
      Bundle data = context.getPackageManager().getApplicationInfo(
          context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      Object value = data == null ? null : data.get(key);
      return value == null ? null : value.toString();
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
