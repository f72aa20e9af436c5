package com.calravik.retail.android.contracts;

import com.calravik.retail.android.util.Option;

/** The app and device facts reported to the server, and the lookup of manifest services. */
public interface DeviceInfo {
  /** The single manifest service assignable to the given type, or none. */
  Option<Class<?>> findSingleImplementation(Class<?> lookingFor);

  String getAppName();

  String getAppVersion();

  String getOsName();

  String getOsVersion();

  String getManufacturer();

  String getModel();
}
