/*
 * Feeds a list view with apps fetched for the listview ad placement. The constructor starts
 * loading at once. AppListCallback later swaps a new list into the shared atomic reference and
 * notifies the adapter; until then getCount reports zero.
 */
package appbrain.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import scm.proto.AdPlacement;

public final class AppListAdapter extends BaseAdapter implements com.appbrain.a_2 {
  public AppListAdapter(Context c) {
    context = c;
    loadApps();
  }

  void loadApps() {
    AdLoader.getInstance().load(
        context, AdPlacement.LISTVIEW_ADLIST, "listview",
        new AppListCallback(this),
        true);
  }

  public int getCount() {
    List<AppItem> l = apps.get();
    return l == null ? 0 : l.size();
  }

  public Object getItem(int position) {
    // Unlike getCount, this method and getView assume the list has already been loaded, which
    // holds for any position below a nonzero count.
    return apps.get().get(position);
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    AppItem item = apps.get().get(position);
    return viewBuilder.createView(context, item, null);
  }

  public ListAdapter getWrappedAdapter() {
    return null;
  }

  final Context context;
  AppViewBuilder viewBuilder;
  AtomicReference<List<AppItem>> apps = new AtomicReference<List<AppItem>>();
}
