package com.calravik.retail.android.contracts;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.util.Option;

import java.util.List;
import java.util.Set;

public interface UploadCallback {

    /**
     * The optional parts of the result arrive as Option values, so check each one before use.
     */
    void onNotificationsLoaded(Set<Event> beaconIds,
                   List<Message> messageIds,
                   Option<Integer> throttleSeconds,
                   Option<List<Beacon>> beacons,
                   Option<Long> regionUpdate,
                   Option<String> payload,
                   Option<Integer> batchCount,
                   Option<String> regionsVersion);

    void onSendFailed(Exception ex);

}
