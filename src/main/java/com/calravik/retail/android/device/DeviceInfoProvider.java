/*
 * Describes the running app and device, and finds service classes declared in the app's manifest.
 * findSingleImplementation scans those declared services, loads each by name and returns the one
 * assignable to the requested type, or none when zero or several match. The app, OS and hardware
 * getters fall back to fixed strings such as "unknown" instead of returning null or throwing.
 */
package com.calravik.retail.android.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.calravik.retail.android.contracts.DeviceInfo;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.ArrayList;
import java.util.List;

public final class DeviceInfoProvider implements DeviceInfo {
  private final Context context;

  public DeviceInfoProvider(Context context) {
    this.context = context;
  }

  private List<Class<?>> findServiceClasses() {
    List<Class<?>> allImpls = new ArrayList<>();
    try {
      final PackageManager pm = context.getPackageManager();
      // GET_SERVICES fills packageInfo.services; any failure in this outer block, including a null
      // services array, ends the scan and returns the classes loaded so far.
      final PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);

      final ServiceInfo[] serviceInfos = packageInfo.services;

      for (ServiceInfo si : serviceInfos) {
        try {
          String className = si.name;
          if (className.startsWith(".")) {
            // Relative class name, prepend the package
            className = si.packageName + className;
          }

          Class<?> c = Class.forName(className);
          allImpls.add(c);
        }
        catch (Exception e) {
          // A class that cannot be loaded is logged and skipped, so one bad entry does not stop
          // the rest of the scan.
          Logger.logError(context, "Plot/SystemPhoneStateDao", "Failed to create class", e);
        }
      }
    }
    catch (Exception e) {
      // package info unavailable, return what was found
    }
    return allImpls;
  }

  @Override
  public Option<Class<?>> findSingleImplementation(Class<?> lookingFor) {
    List<Class<?>> allImpls = new ArrayList<>();

    for (Class<?> c : findServiceClasses()) {
      if (lookingFor.isAssignableFrom(c)) {
        allImpls.add(c);
      }
    }

    Option<Class<?>> result;
    // Several matches are treated like none, so callers never get an arbitrary pick; for example
    // two matching services log a warning and return none.
    if (allImpls.size() > 1) {
      Logger.logDebug(context, "Plot/SystemPhoneStateDao", "Warning: Multiple " + lookingFor.getSimpleName() + " registered.");
      result = NoneOption.getInstance();
    }
    else if (allImpls.size() == 1) {
      result = new SomeOption<>(allImpls.get(0));
    }
    else {
      result = NoneOption.getInstance();
    }
    return result;
  }

  @Override
  public String getAppName() {
    String packageName = context.getPackageName();
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
      CharSequence name = context.getPackageManager().getApplicationLabel(applicationInfo);
      if (name != null) {
        return name.toString();
      }
    }
    catch (Exception e) {
      // go on
    }
    // Reached when the label lookup fails or gives null; the result is "unknown: " followed by the
    // package name.
    return "unknown: " + packageName;
  }

  @Override
  public String getAppVersion() {
    try {
      String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      if (appVersion != null) {
        return appVersion;
      }
    }
    catch (Exception e) {
      // go on
    }
    return "unknown";
  }

  @Override
  public String getOsName() {
    return "Android";
  }

  @Override
  public String getOsVersion() {
    String version = Build.VERSION.RELEASE;
    if (version == null) {
      version = "unknown";
    }
    return version;
  }

  @Override
  public String getManufacturer() {
    String manufacturer = Build.MANUFACTURER;
    if (manufacturer == null) {
      manufacturer = "unknown";
    }
    return manufacturer;
  }

  @Override
  public String getModel() {
    String model = Build.MODEL;
    if (model != null) {
      final String manufacturer = getManufacturer();
      // A model that repeats the manufacturer is trimmed: manufacturer "ABC" and model "ABC 100"
      // give "100". getManufacturer returns "unknown" for null, so the prefix test never sees
      // null.
      if (model.startsWith(manufacturer)) {
        model = model.substring(manufacturer.length()).trim();
      }
    }
    else {
      model = "unknown";
    }
    return model;
  }
}
