/*
 * Receives the app list response for AppListAdapter and keeps only the apps not installed on the
 * device. It then publishes the result to the adapter and asks it to redraw.
 */
package appbrain.internal;

import java.util.ArrayList;
import java.util.List;

import cmn.PackageUtils;
import scm.proto.AppListResponse;

final class AppListCallback implements cmn.Callback {
  @Override
  public void onResult(Object result) {
    AppListResponse response = (AppListResponse) result;
    List<AppItem> filtered = new ArrayList<AppItem>();
    // A null response is treated as a failure: the list becomes a single error row whose listener
    // reloads the apps through the same adapter.
    if (response == null) {
      filtered.add(new AppItem(
          "Network error",
          "There was a problem fetching apps, please try again later",
          "",
          new RetryClickListener(this),
          ""));
    } else {
      for (int i = 0; i < response.getAppCount(); i++) {
        String pkg = response.getPackageName(i);
        if (!PackageUtils.isInstalled(adapter.context, pkg)) {
          filtered.add(AppItemFactory.create(
              adapter.context,
              null,
              response,
              i,
              0));
        }
      }
    }
    adapter.apps.set(filtered);
    adapter.notifyDataSetChanged();
  }

  final AppListAdapter adapter;

  AppListCallback(AppListAdapter adapter) {
    this.adapter = adapter;
  }
}
