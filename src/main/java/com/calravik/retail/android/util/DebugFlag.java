/*
 * Decides debug mode from the meta-data of the PlotBackgroundService component or from the
 * test-app package name.
 */
package com.calravik.retail.android.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.calravik.retail.android.PlotBackgroundService;

public final class DebugFlag {

    /**
     * Determines whether this is a debug build or not.
     */
    public static boolean isDebugBuild(Context context) {
        boolean debug = false;
        PackageManager pm = context.getPackageManager();
        // Any exception, including a missing service or null metaData, leaves debug false. A null
        // metaData also skips the package-name check, so even the test app counts as not debug.
        try {
            ServiceInfo inf = pm.getServiceInfo(new android.content.ComponentName(context, PlotBackgroundService.class), PackageManager.GET_META_DATA);
            String packageName = context.getPackageName();
            if ((inf.metaData.containsKey("debug") && inf.metaData.getBoolean("debug")) || packageName.equals("com.calravik.retail.android.testapp")) {
                debug = true;
            }
        } catch (Exception e) {
            // no service info or meta data: not a debug build
        }
        return debug;
    }
}
