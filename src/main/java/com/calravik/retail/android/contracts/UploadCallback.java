/*
 * Receives the result of an upload: the events, the loaded notifications and optional settings, or
 * the exception when sending fails.
 */
package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.util.Option;

import java.util.List;
import java.util.Set;

public interface UploadCallback {

    /**
     * Every value after the notifications is an Option, so a result may leave any of them out;
     * beacons is an Option of a list, so a missing list differs from an empty one.
     */
    void onNotificationsLoaded(Set<Event> events,
                   List<Message> notifications,
                   Option<Integer> cooldownOverride,
                   Option<List<Beacon>> beacons,
                   Option<Long> beaconNotificationVersion,
                   Option<String> beaconUuid,
                   Option<Integer> notificationSearchDistance,
                   Option<String> publicKey);

    void onSendFailed(Exception ex);

}
