/*
 * Takes a filter's output and starts PlotBackgroundService with a ShowNotifications intent. The
 * intent carries both the filtered notifications and the full original list as parcelable extras.
 * When a test id is present, the filtered list is also stored through NotificationFilterReceiver
 * under that id.
 */
package com.calravik.retail.android;

import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.util.Option;

import java.util.ArrayList;
import java.util.List;

/** Hands a filter's result back to PlotBackgroundService as a ShowNotifications command. */
final class FilterCallback {
  final Context context;
  final List<FilterableNotification> notifications;
  final Option<String> testId;

  FilterCallback(Context context, List<FilterableNotification> notifications, Option testId) {
    this.context = context;
    this.notifications = notifications;
    this.testId = testId;
  }

  void onFiltered(List<FilterableNotification> filtered) {
    Intent intent = new Intent("com.calravik.retail.android.plot.ShowNotifications", null, context,
        PlotBackgroundService.class);
    // Both lists are copied into ArrayLists because the extra API takes ArrayList. Each entry is
    // parcelled.
    intent.putParcelableArrayListExtra("filtered_notifications", new ArrayList<>(filtered));
    intent.putParcelableArrayListExtra("all_notifications", new ArrayList<>(notifications));
    context.startService(intent);
    if (!testId.isEmpty()) {
      NotificationFilterReceiver.storeFilterResult(testId.get(), filtered);
    }
  }
}
