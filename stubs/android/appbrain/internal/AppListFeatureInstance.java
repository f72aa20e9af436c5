package appbrain.internal;

import android.content.Context;

import cmn.AppInfo;

import vw.FeatureInstance;

/** Stand-in for the ad SDK's shown promoted-apps list; the stand-in SDK shows none. */
final class AppListFeatureInstance extends FeatureInstance {
  AppListFeatureInstance(AppListFeature feature, AppInfo appInfo, Context context,
      Runnable onClick) {}
}
