/*
 * Uploads stored events in batches and, when movement or elapsed time calls for it, loads new
 * region and beacon notifications along with the first batch. start decides from the stored load
 * time, location, distance trigger and update interval whether to load, while register and
 * unregister never load. sendEvents sends a first batch, and each uploader callback
 * (onEventsStored, onNotificationsLoaded) removes the uploaded events and calls processNextBatch
 * until the pending set is empty. The processing flag, guarded by processingLock, marks a running
 * chain and is cleared when the chain ends or a failure callback arrives. Loaded results are
 * applied only when the public key is unchanged.
 */
package com.calravik.retail.android.core.matching;

import android.content.Context;

import com.calravik.retail.android.contracts.BeaconRanger;
import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.GeofenceStore;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.RegionStore;
import com.calravik.retail.android.contracts.SyncCallback;
import com.calravik.retail.android.contracts.UploadCallback;
import com.calravik.retail.android.contracts.UploadScheduler;
import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.Event;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Trigger;
import com.calravik.retail.android.util.GeoDistance;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.Option;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BasicNotificationProcessor implements UploadCallback, SyncCallback, ServiceController {
    private final RegionStore regionStore;
    private final GeofenceStore geofenceStore;
    private final BeaconStore beaconStore;

    private final UploadScheduler uploader;
    private final BeaconRanger beaconRanger;

    /**
     * Fraction of the stored distance trigger the device must move for start to count it as moved
     * significantly.
     */
    private final float moveThreshold;
    /**
     * Seconds; used when no minimum update interval is stored, and restored after every successful
     * load.
     */
    private final int defaultUpdateInterval;
    /**
     * Most events sent per upload request.
     */
    private final int batchSize;
    /**
     * Seconds; caps the doubled interval after a failed send, is the age after which start loads
     * regardless, and is the event age that makes register upload.
     */
    private final int maxRetryDelay;

    private final Preferences settingsStore;
    private final Clock clock;
    private final Context context;

    /**
     * Events still to upload in the current chain; set by sendEvents and drained by takeEvents.
     */
    private Set<Event> pendingEvents;
    /**
     * Listener told onComplete when the current chain ends or fails.
     */
    private ServiceListener callback;

    private final Object processingLock = new Object();
    /**
     * True from tryStartProcessing until finishProcessing; volatile so start can read it outside
     * the lock.
     */
    private volatile boolean processing = false;

    public BasicNotificationProcessor(RegionStore regionStore, GeofenceStore geofenceStore,
                                      BeaconRanger beaconRanger, BeaconStore beaconStore,
                                      UploadScheduler uploader, Clock clock, Preferences settingsStore, Context context) {
        if (regionStore == null || geofenceStore == null || beaconRanger == null ||
                beaconStore == null || uploader == null ||
                clock == null || settingsStore == null || context == null) {
            throw new IllegalArgumentException();
        }

        this.regionStore = regionStore;
        this.geofenceStore = geofenceStore;
        this.beaconStore = beaconStore;

        this.uploader = uploader;
        this.settingsStore = settingsStore;
        this.beaconRanger = beaconRanger;

        this.clock = clock;

        defaultUpdateInterval = 600;
        maxRetryDelay = 7200;
        moveThreshold = 0.75f;
        batchSize = 100;

        this.context = context;
    }

    @Override
    public final void stopAll() {
        // Clearing the timestamp and location makes the next start see the device as moved and the
        // retry delay as passed, so it loads again.
        regionStore.setEnabled(true);
        geofenceStore.setEnabled(true);

        beaconStore.clear();

        settingsStore.clearNotificationsTimestamp();

        settingsStore.clearNotificationsLocation();
        settingsStore.clearNotificationsDistanceTrigger();
        settingsStore.clearNotificationsMinimumUpdateInterval();
    }

    @Override
    public final void start(Location2 location, ServiceListener callback) {
        // This unlocked check is only a fast path; tryStartProcessing below is the locked test.
        if (processing) {
            // Do nothing, we are already running.
            return;
        }

        long currentTimeMs = clock.currentCalendar().getTimeInMillis();
        // No stored timestamp counts as 0, so the elapsed time is the whole clock value and the
        // retry delay has passed.
        long lastUpdateAttemptMs = settingsStore.getNotificationsTimestamp().orElse(0L);
        Option<Location2> lastLoadLocation = settingsStore.getNotificationsLocation();

        // With no distance trigger stored, the threshold is 0 and any movement counts.
        int matchingLoadRange = settingsStore.getNotificationsDistanceTrigger().orElse(0);
        Option<Integer> appLevelCooldown = settingsStore.getCooldownPeriodOverride();

        int maxInterval = settingsStore.getNotificationsMinimumUpdateInterval().orElse(defaultUpdateInterval);

        // without a previous load location the device counts as moved
        boolean movedSignificantly = lastLoadLocation.isEmpty();
        if (!lastLoadLocation.isEmpty()) {
            Location2 l = lastLoadLocation.get();
            // Example: a trigger of 100000 m, the default onNotificationsLoaded saves, needs more
            // than 75000 m of movement.
            if (GeoDistance.distanceMeters(l.getLatitude(), l.getLongitude(), location.getLatitude(), location.getLongitude()) > matchingLoadRange * moveThreshold) {
                movedSignificantly = true;
            }
        }

        // Math.abs also counts a clock that moved backwards as elapsed time. With an interval of
        // 600 s, an attempt within 600000 ms of the last is too soon.
        boolean withinUpdateInterval = Math.abs(currentTimeMs - lastUpdateAttemptMs) < maxInterval * 1000L;
        boolean retryDelayPassed = Math.abs(currentTimeMs - lastUpdateAttemptMs) > maxRetryDelay * 1000L;
        // Without an override there is no app cooldown here.
        boolean inAppCooldown = !appLevelCooldown.isEmpty() && CooldownUtil.isInAppCooldown(settingsStore, clock, appLevelCooldown.get());

        if (movedSignificantly) {
            Logger.logDebug(context, "Plot/BasicNotificationService", "Device has moved significantly.");
        }

        // skip the update unless the retry delay has passed, or the device has moved
        // significantly outside of app cooldown and after the interval has passed
        if (!retryDelayPassed && (!movedSignificantly || inAppCooldown || withinUpdateInterval)) {
            // The skip completes at once without touching the processing flag.
            callback.onComplete();
            return;
        }

        Option<Long> beaconNotificationVersion = settingsStore.getBeaconNotificationVersion();

        // The attempt time and location are stored before the upload, so a failed load still
        // delays the next one.
        settingsStore.setNotificationsTimestamp(clock.currentCalendar().getTimeInMillis());
        settingsStore.setNotificationsLocation(location);

        Set<Event> eventsForUpload = beaconStore.getEvents();
        // tryStartProcessing returns true when a chain is already running; otherwise it claims the
        // flag for this chain.
        if (tryStartProcessing()) {
            throw new RuntimeException("Already processing events");
        }
        sendEvents(eventsForUpload, location, beaconNotificationVersion, callback);
    }

    @Override
    public final void register(ServiceListener callback) {
        // Send the stored events right away if one of them is older than the retry delay.
        Set<Event> events = beaconStore.getEvents();

        // Events before now minus maxRetryDelay (7200 s) count as old, and one old event uploads
        // the whole stored set through unregister.
        Calendar maxTimeCal = clock.currentCalendar();
        maxTimeCal.add(Calendar.SECOND, -maxRetryDelay);

        boolean hasOldBeaconEvent = false;
        for (Event event : events) {

            Date eventTime = event.time;
            Calendar eventTimeCal = Calendar.getInstance();
            eventTimeCal.setTime(eventTime);

            if (eventTimeCal.before(maxTimeCal)) {
                hasOldBeaconEvent = true;
                break;
            }
        }

        if (hasOldBeaconEvent) {
            unregister(callback);
            return;
        }

        // With no old events, nothing is sent and the listener completes at once.
        callback.onComplete();
    }

    @Override
    public final void unregister(ServiceListener callback) {
        Set<Event> events = beaconStore.getEvents();
        if (tryStartProcessing()) {
            throw new RuntimeException("Already processing events");
        }
        // A null location makes sendEvents upload only, without loading notifications.
        sendEvents(events, null, null, callback);
    }

    /**
     * Moves up to batchSize minus currentBatchSize events out of pendingEvents. Example: 30
     * already taken leaves room for 70.
     */
    private Set<Event> takeEvents(int currentBatchSize) {
        Set<Event> result = new HashSet<>(batchSize);

        Iterator<Event> iterator = pendingEvents.iterator();
        while (currentBatchSize < batchSize && iterator.hasNext()) {
            result.add(iterator.next());
            // Removing through the iterator leaves pendingEvents holding only events not yet sent.
            iterator.remove();
            currentBatchSize++;
        }

        return result;
    }

    private void sendEvents(Set<Event> events, Location2 location, Option<Long> beaconNotificationVersion, ServiceListener callback) {
        // keep the events in a field so that the following batches are taken from them
        pendingEvents = events;
        this.callback = callback;

        // The first batch takes notification_sent events before any others, then fills with the
        // rest. Example: 30 notification_sent events among 500 give those 30 plus 70 others.
        Set<Event> firstBatch = new HashSet<>(batchSize);

        Iterator<Event> iterator = pendingEvents.iterator();
        int currentBatchSize = 0;
        while (currentBatchSize < batchSize && iterator.hasNext()) {
            Event current = iterator.next();
            if ("notification_sent".equals(current.type)) {
                firstBatch.add(current);
                iterator.remove();
                currentBatchSize++;
            }
        }

        if (currentBatchSize < batchSize) {
            firstBatch.addAll(takeEvents(currentBatchSize));
        }

        // The current key goes with the request, and onNotificationsLoaded compares the key handed
        // back with the one stored at that time.
        Option<String> publicKey = settingsStore.getPublicKey();

        if (location == null) {
            uploader.uploadEvents(firstBatch, this, publicKey);
        } else {
            uploader.uploadEventsAndLoadNotifications(firstBatch, location, beaconNotificationVersion, this, publicKey,
                    beaconRanger.isSupported());
        }
    }

    private boolean tryStartProcessing() {
        // Test and set happen under one lock, so two callers cannot both claim the chain.
        synchronized (processingLock) {
            boolean alreadyProcessing = processing;
            if (!alreadyProcessing) processing = true;
            return alreadyProcessing;
        }
    }

    private void finishProcessing() {
        synchronized (processingLock) {
            processing = false;
        }
    }

    private void processNextBatch() {
        // An empty pending set ends the chain; the flag is released before the listener runs, so
        // the listener may start a new chain.
        if (pendingEvents.isEmpty()) {
            finishProcessing();
            callback.onComplete();
            return;
        }

        // Passing 0 leaves room for a full batchSize of events.
        Set<Event> nextBatch = takeEvents(0);
        if (nextBatch.isEmpty()) {
            return;
        }

        Option<String> publicKey = settingsStore.getPublicKey();

        uploader.uploadEvents(nextBatch, this, publicKey);
    }

    @Override
    public final void onSendFailed(Exception e) {
        String msg = "Failed to send events and load notifications";
        Logger.logError(context, "Plot/BasicNotificationService", msg, e);
        // The flag is released before the listener completes, so a later call can start a new
        // chain.
        finishProcessing();

        int maxInterval = settingsStore.getNotificationsMinimumUpdateInterval().orElse(defaultUpdateInterval);

        // The interval doubles up to maxRetryDelay. Example: 600 becomes 1200, then 2400, 4800 and
        // 7200, and start waits that long between loads.
        int nextInterval = Math.min(maxInterval << 1, maxRetryDelay);
        settingsStore.setNotificationsMinimumUpdateInterval(nextInterval);

        callback.onComplete();
    }

    @Override
    public final void onEventsStored(Set<Event> uploadedEvents) {
        // The uploaded events passed back are removed before the next batch is sent.
        beaconStore.removeEvents(uploadedEvents);
        processNextBatch();
    }

    @Override
    public final void onNotificationsLoaded(Set<Event> uploadedEvents, List<Message> regionMessages, Option<Integer> cooldownOverride, Option<List<Beacon>> beaconNotifications, Option<Long> beaconNotificationVersion, Option<String> beaconUuid, Option<Integer> notificationSearchDistance, Option<String> publicKey) {
        Logger.logDebug(context, "Plot/BasicNotificationService", "Received %d notifications.", regionMessages.size());

        if (beaconUuid.isEmpty()) {
            Logger.logDebug(context, "Plot/BasicNotificationService", "No beacons loaded");
        } else {
            if (beaconNotifications.isEmpty()) {
                Logger.logDebug(context, "Plot/BasicNotificationService", "Beacon notifications are up-to-date.");
            } else {
                Logger.logDebug(context, "Plot/BasicNotificationService", "Received %d beacon notifications.", beaconNotifications.get().size());
            }
        }

        // Uploaded events are removed whether or not the key still matches.
        beaconStore.removeEvents(uploadedEvents);

        regionStore.setEnabled(false);

        boolean samePublicKey = publicKey.equals(settingsStore.getPublicKey());
        if (samePublicKey) {
            // only apply the result if the public key is still the same

            settingsStore.setCooldownPeriodOverride(cooldownOverride);

            settingsStore.setBeaconNotificationVersion(beaconNotificationVersion);
            settingsStore.setBeaconUuid(beaconUuid);
            // A missing search distance is stored as 100000, which start scales by moveThreshold.
            settingsStore.setNotificationsDistanceTrigger(notificationSearchDistance.orElse(100000));
            // A successful load resets any interval doubled by onSendFailed back to 600 s.
            settingsStore.setNotificationsMinimumUpdateInterval(defaultUpdateInterval);

            regionStore.saveRegions(regionMessages);

            for (Trigger r : regionMessages) {
                Logger.logDebug(context, "Plot/BasicNotificationService", "Loaded %s", r);
            }

            // Without a beacon UUID the beacon store is disabled with no new data. An empty beacon
            // list keeps the stored beacons, which are up to date.
            if (beaconUuid.isEmpty()) {
                geofenceStore.setEnabled(false);
            } else if (!beaconNotifications.isEmpty()) {
                geofenceStore.setEnabled(false);
                geofenceStore.saveRegions(beaconNotifications.get());
                for (Beacon b : beaconNotifications.get()) {
                    Logger.logDebug(context, "Plot/BasicNotificationService", "Loaded %s", b);
                }
            }
        }

        // Continues the chain with the remaining events; the first batch came from sendEvents.
        processNextBatch();
    }

    @Override
    public final void onLoadFailed(Exception e) {
        Logger.logError(context, "Plot/BasicNotificationService", "Failed to send events", e);
        // Unlike onSendFailed, this leaves the update interval as it is.
        finishProcessing();
        callback.onComplete();
    }
}
