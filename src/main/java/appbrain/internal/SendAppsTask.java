/*
 * When run, builds an AppInfoRequest and sends it through ApiClient under "ai". Any settings in
 * the response are applied to RemoteSettings, and send failures are only printed.
 */
package appbrain.internal;

import cmn.PackageUtils;
import scm.proto.AppInfoRequest;
import scm.proto.AppInfoRequestBuilder;
import scm.proto.AppInfoResponse;

/**
 * Task that sends the installed apps among the given packages, a list of
 * categories and a referrer to the server.
 */
final class SendAppsTask implements Runnable {
  public void run() {
    AppInfoRequestBuilder builder = AppInfoRequest.newBuilder();
    // Only packages installed on this device are included. The input is split on commas with no
    // trimming, so spaces stay part of a name.
    String[] split = packages.split(",");
    for (String pkg : split) {
      if (PackageUtils.isInstalled(owner.context, pkg)) {
        if (pkg == null) {
          throw new NullPointerException();
        }
        builder.ensureInstalledPackagesIsMutable();
        builder.installedPackages.add(pkg);
      }
    }
    split = categories.split(",");
    // Every category is added, including empty ones, since splitting "a,,b" gives an empty middle
    // item.
    for (String s : split) {
      if (s == null) {
        throw new NullPointerException();
      }
      builder.ensureCategoriesIsMutable();
      builder.categories.add(s);
    }
    if (referrer == null) {
      throw new NullPointerException();
    }
    // Marks referrer as set in the builder's presence bits along with assigning the field.
    builder.bitField0_ |= 8;
    builder.referrer = referrer;
    try {
      AppInfoResponse response = ApiClient.getInstance(owner.context).send(
        builder.build(), "ai", AppInfoResponse.DEFAULT_INSTANCE);
      if (response != null) {
        RemoteSettings.update(owner.context, response.settings);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  final AppReporter owner;
  final String packages;
  final String categories;

  SendAppsTask(AppReporter owner, String packages, String categories, String referrer) {
    this.owner = owner;
    this.packages = packages;
    this.categories = categories;
    this.referrer = referrer;
  }

  final String referrer;
}
