/*
 * Groups four notification operations: handling a trigger with a location and beacon samples,
 * refreshing from current and previous notification lists, showing one notification with a
 * PendingIntent, and clearing.
 */
package com.calravik.retail.android.core.matching;

import android.app.PendingIntent;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.model.LocationWithAccuracy;

import java.util.List;

public interface NotificationCallbacks {

    void handleTrigger(LocationWithAccuracy location, List<BeaconSample> beaconSamples);

    void refresh(List<FilterableNotification> currentValues, List<FilterableNotification> prevValues);

    void show(FilterableNotification notification, PendingIntent pendingIntent);

    void clear();
}
