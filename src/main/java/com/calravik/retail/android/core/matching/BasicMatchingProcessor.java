/*
 * Decides which location and beacon triggers should fire and delivers them as notifications.
 * handleTrigger compares the current location with each region's match range and the visible
 * beacons with each beacon trigger. It sorts hits into immediate, on-exit and dwelling sets, then
 * adds exit regions that were left and dwelling triggers the database reports to the immediate
 * set. showNotifications either sends them directly or offers them to a NotificationFilterService
 * implementation, and refresh later receives pending and all notifications and delivers the
 * pending ones. Cooldown-group times in timeStore and the last-match timestamp in preferences,
 * both written by sendNotification, gate later deliveries, and clear resets them.
 */
package com.calravik.retail.android.core.matching;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.calravik.retail.android.FilterableNotification;
import com.calravik.retail.android.NotificationFilterService;
import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Database;
import com.calravik.retail.android.contracts.DeviceInfo;
import com.calravik.retail.android.contracts.GeofenceStore;
import com.calravik.retail.android.contracts.Identifiable;
import com.calravik.retail.android.contracts.LongPreferences;
import com.calravik.retail.android.contracts.NotificationHandler;
import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.RegionStore;
import com.calravik.retail.android.contracts.ThrottleStore;
import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.LocationWithAccuracy;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Trigger;
import com.calravik.retail.android.util.GeoDistance;
import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.NotificationFilter;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.QualifiedNames;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class BasicMatchingProcessor implements NotificationCallbacks {
    private static final String LOG_TAG = "Plot/BasicMatchingService";
    private final RegionStore regionStore;
    private final GeofenceStore geofenceStore;
    private final Database database;
    /**
     * Throttles notification_viewed events per notification id.
     */
    private final ThrottleStore viewedStore;
    private final NotificationHandler notificationHandler;
    private final Preferences preferences;
    private final BeaconStore eventStore;
    private final DeviceInfo deviceInfo;
    private final Clock clock;
    private final Context context;
    private final Identifiable idGenerator;
    /**
     * Keyed by cooldown group name; holds the millisecond time that group last sent a
     * notification.
     */
    private final LongPreferences timeStore;
    /**
     * Accuracy ceiling in meters: a fix worse than this is still used while it is within twice a
     * region's match range.
     */
    private final float rangeMeters;
    private final NotificationFilter notificationFilter;

    public BasicMatchingProcessor(Identifiable idGenerator, RegionStore regionStore, GeofenceStore geofenceStore, Database database, ThrottleStore viewedStore,
                                  NotificationHandler notificationHandler, Clock clock, Preferences preferences, BeaconStore eventStore,
                                  DeviceInfo deviceInfo, LongPreferences timeStore, NotificationFilter notificationFilter, Context context) {

        this.regionStore = regionStore;
        this.geofenceStore = geofenceStore;
        this.database = database;
        this.viewedStore = viewedStore;
        this.eventStore = eventStore;
        this.idGenerator = idGenerator;
        this.clock = clock;
        this.context = context;
        this.notificationHandler = notificationHandler;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.timeStore = timeStore;
        this.notificationFilter = notificationFilter;
        rangeMeters = 200f;
    }

    @Override
    public final void clear() {
        // Resets all the state this class writes: the viewed throttle, the shown notification, the
        // last-match timestamp and every cooldown-group time.
        viewedStore.clear();
        notificationHandler.handleDismiss();
        preferences.clearLastMatchTimestamp();
        timeStore.clear();
    }

    @Override
    public final void show(FilterableNotification notification, PendingIntent pendingIntent) {
        if (notification == null) {
            return;
        }

        // send tracking event if notification was viewed
        if (!viewedStore.isThrottled(notification.id, clock.currentDate())) {
            // Marking before recording means a later show of the same id records nothing while
            // viewedStore still reports it throttled.
            viewedStore.markThrottled(notification.id, clock.currentDate());

            Map<String, String> data = new HashMap<String, String>(1);
            data.put("notification_id", notification.id);
            eventStore.addEventWithData(idGenerator.getIdentifier(), "notification_viewed", clock.currentDate(), data);
        }

        // Without a PendingIntent the notification is broadcast under the qualified action, and
        // setPackage limits receivers to this app's own package.
        if (pendingIntent == null) {
            String action = QualifiedNames.qualify(context, "plot.OpenNotification");
            Intent intent = new Intent(action);
            intent.setPackage(context.getPackageName());
            intent.putExtra("notification", notification);

            context.sendBroadcast(intent);
        }
        else {
            try {
                // A failed send is only logged; the viewed event above has already been recorded.
                pendingIntent.send();
            } catch (Exception e) {
                Logger.logError(context, LOG_TAG, "Failed to send PendingIntent.", e);
            }
        }
    }

    @Override
    public final void handleTrigger(LocationWithAccuracy location, List<BeaconSample> beacons) {
        // A missing override counts as zero, which showNotifications treats as no one-per-call
        // limit.
        int cooldown = preferences.getCooldownPeriodOverride().orElse(0);

        Logger.logDebug(context, LOG_TAG, "Found " + beacons.size() + " beacons");

        Logger.logDebug(context, LOG_TAG, "Checking for matches.");

        Set<Message> regionsNotifications = regionStore.getRegions(true);
        Set<Beacon> beaconNotifications = geofenceStore.getAllRegions();

        Set<Trigger> immediateTriggers = new HashSet<>();
        Set<Trigger> onExitTriggers = new HashSet<>();
        Set<Trigger> dwellingTriggers = new HashSet<>();

        boolean inRange;
        // for all notifications, check if we're in range
        for (Message m : regionsNotifications) {
            inRange = false;

            // Distance is skipped only when accuracy is worse than both 200 m and twice the match
            // range. Example: accuracy 300 m with range 100 m gives 300 > 200 and 300 > 200, so it
            // is skipped; with range 200 m, 300 > 400 fails and the distance is computed.
            boolean canCompute = !(location.getAccuracy() > rangeMeters && location.getAccuracy() > m.getMatchRange() * 2);
            if (canCompute) {
                Location2 regionLocation = m.location;
                double distance = GeoDistance.distanceMeters(regionLocation.getLatitude(), regionLocation.getLongitude(), location.getLatitude(), location.getLongitude());
                int range = m.getMatchRange();
                Logger.logDebug(context, LOG_TAG, "Distance to %s: %d (match range: %d)", m.getId(), (int)distance, range);

                // The boundary is inclusive: a distance equal to the match range counts as in
                // range.
                if (distance <= range) {
                    inRange = true;
                }
            } else {
                Logger.logDebug(context, LOG_TAG, "Not calculating distance to %s since location is not accurate enough compared to the match range: %f (match range: %d)",
                        m.getId(), location.getAccuracy(), m.getMatchRange());
            }

            if (inRange) { // if in range, sort by trigger type
                categorizeNotification(m, immediateTriggers, onExitTriggers, dwellingTriggers);
            }
        }

        // Beacon triggers ignore the location and match on the beacon samples alone.
        for (Beacon b : beaconNotifications) {
            if (matchesBeacon(b, beacons)) {
                categorizeNotification(b, immediateTriggers, onExitTriggers, dwellingTriggers);
            }
        }

        // exit triggers of regions and beacons that were left
        Set<Trigger> allTriggers = new HashSet<Trigger>(regionsNotifications);
        // The union of every region and beacon trigger lets collectNewMatches find the exit
        // triggers that are no longer in range.
        allTriggers.addAll(beaconNotifications);
        immediateTriggers.addAll(collectNewMatches(allTriggers, onExitTriggers));
        // dwelling triggers reported by the database
        immediateTriggers.addAll(filterCooledDownRegions(dwellingTriggers));

        // do not show notifications if in app cooldown
        boolean inAppCooldown = CooldownUtil.isInAppCooldown(preferences, clock, cooldown);

        // Triggers found during app cooldown are dropped, not queued, while the entered and
        // dwelling state saved above is kept.
        if (!immediateTriggers.isEmpty() && inAppCooldown) {
            Logger.logDebug(context, LOG_TAG, "Not showing notifications, because of app level cooldown.");
        }
        else if(!immediateTriggers.isEmpty()) {
            showNotifications(cooldown, immediateTriggers);
        }
    }

    @Override
    public final void refresh(List<FilterableNotification> pending, List<FilterableNotification> all) {
        int cooldown = preferences.getCooldownPeriodOverride().orElse(0);

        // The loop stops at the first notification the filter accepts, or once app cooldown is
        // active, which is rechecked before each delivery.
        for (FilterableNotification notification : pending) {
            if (notificationFilter.accepts(notification)) {
                break;
            }

            // do not show notifications if in app cooldown:
            if (CooldownUtil.isInAppCooldown(preferences, clock, cooldown)) {
                Logger.logDebug(context, LOG_TAG, "Not showing other notifications, because of app level cooldown.");
                break;
            }

            // The id is looked up as a region first, then as a beacon trigger; an id found in
            // neither is skipped.
            Option<? extends Trigger> trigger = regionStore.getRegion(notification.id);
            if(trigger.isEmpty()) {
                trigger = geofenceStore.loadRegion(notification.id);
            }

            if(!trigger.isEmpty()) {
                // check cooldown
                if (isInCooldown(trigger.get())) {
                    Logger.logDebug(context, LOG_TAG, "Not showing notification %s, because of cooldown period.", notification.id);
                } else {
                    sendNotification(notification, trigger.get().getCooldownGroups());
                }
            }
        }

        // reset the flags of the offered notifications; with nothing pending and no app cooldown
        // none is reset
        if (pending.isEmpty() && cooldown == 0) {
            return;
        }

        for (FilterableNotification notification : all) {
            // With an app cooldown, every notification the filter rejects has its offered flag
            // cleared; without one, only those also in pending. contains relies on
            // FilterableNotification equality, and both stores are cleared because the id may
            // belong to either.
            if ((cooldown > 0 || pending.contains(notification)) && !notificationFilter.accepts(notification)) {
                regionStore.setRegionFlag(notification.id, false);
                geofenceStore.setRegionFlag(notification.id, false);
            }
        }
    }

    /**
     * Stores the ids of the exit triggers currently in range and returns the exit triggers
     * whose ids were stored before but are no longer in range.
     */
    private List<Trigger> collectNewMatches(Set<? extends Trigger> dwellingNotifications, Set<? extends Trigger> cancelNotifications) {
        Set<String> withMoreBeaconsToVerify = new HashSet<>();
        Set<String> ids = new HashSet<>();

        // The entered set holds the exit-trigger ids that were in range on the previous call.
        Set<String> regionIds = database.getEntered();

        withMoreBeaconsToVerify.addAll(regionIds);

        for (Trigger cancelNotification : cancelNotifications) {
            withMoreBeaconsToVerify.remove(cancelNotification.getId());
            ids.add(cancelNotification.getId());
        }

        // Saving now means an exit fires once, since the next call no longer sees the left id.
        // Example: stored {A,B} with {B,C} in range saves {B,C} and returns A if A is an exit
        // trigger.
        database.saveEntered(ids);

        List<Trigger> newMatches = new ArrayList<>();

        // A left id whose trigger is no longer in either store yields nothing.
        for (String id : withMoreBeaconsToVerify) {
            for (Trigger m : dwellingNotifications) {
                if (m.getId().equals(id) && m.isTriggerOnExit()) {
                    newMatches.add(m);
                }
            }
        }

        return newMatches;
    }

    private Set<Trigger> filterCooledDownRegions(Set<Trigger> triggers) {
        // The database receives every in-range dwelling trigger, and the ids it then pops are
        // matched back to those triggers; a popped id not in range on this call returns nothing.
        database.updateDwelling(triggers);
        Set<String> ids = database.popExpiredDwelling();

        Set<Trigger> result = new HashSet<>();
        for (String id : ids) {
            for (Trigger t : triggers) {
                if (t.getId().equals(id)) {
                    result.add(t);
                    break;
                }
            }
        }

        return result;
    }

    private void showNotifications(int cooldown, Set<Trigger> notifications) {
        // When no NotificationFilterService implementation is found, triggers are delivered here;
        // otherwise they are offered to that service as a parcelable list.
        Option<Class<?>> service = deviceInfo.findSingleImplementation(NotificationFilterService.class);

        if (service.isEmpty()) {
            boolean shown = false;
            for (Trigger trigger : notifications) {
                // With an app cooldown set, at most one notification is sent per call, and
                // triggers skipped for group cooldown do not count. The HashSet's iteration order
                // decides which trigger that is.
                if (cooldown > 0 && shown) {
                    Logger.logDebug(context, LOG_TAG, "Not showing other notifications, because of app level cooldown.");
                    break;
                }

                if (isInCooldown(trigger)) {
                    Logger.logDebug(context, LOG_TAG, "Not showing notification %s, because of cooldown period.", trigger.getId());
                } else {
                    shown = true;

                    FilterableNotification notification = notificationFilter.toNotification(trigger);
                    sendNotification(notification, trigger.getCooldownGroups());
                }
            }

            return;
        }

        Class<?> serviceClass = service.get();

        Intent intent = new Intent(context, serviceClass);
        intent.setAction("com.calravik.retail.android.plot.FilterNotifications");
        ArrayList<FilterableNotification> notificationList = new ArrayList<>(notifications.size());
        for (Trigger trigger : notifications) {
            if (isInCooldown(trigger)) {
                Logger.logDebug(context, LOG_TAG, "Not offering notification %s, because of cooldown period.", trigger.getId());
            } else {
                FilterableNotification notification = notificationFilter.toNotification(trigger);
                notificationList.add(notification);

                // mark the region as offered; refresh resets the flag
                regionStore.setRegionFlag(trigger.getId(), true);
                geofenceStore.setRegionFlag(trigger.getId(), true);
            }
        }

        intent.putParcelableArrayListExtra("notifications", notificationList);
        // The service is started even with an empty list, when every trigger is in cooldown.
        context.startService(intent);
    }

    private void sendNotification(FilterableNotification notification, List<CooldownGroup> cooldownGroups) {
        Map<String, String> data = new HashMap<>(1);
        data.put("notification_id", notification.id);
        eventStore.addEventWithData(idGenerator.getIdentifier(), "notification_sent", clock.currentDate(), data);

        notificationHandler.handleNotification(notification);
        // Only regionStore drops the entry; geofenceStore keeps its beacon triggers.
        regionStore.removeRegion(notification.id);

        // One timestamp feeds both the last-match time and every cooldown group of this trigger,
        // so isInCooldown measures durations from this moment.
        long currentTime = clock.currentDate().getTime();
        preferences.setLastMatchTimestamp(currentTime);

        for (CooldownGroup group : cooldownGroups) {
            timeStore.saveLong(group.name, currentTime);
        }
    }

    private static void categorizeNotification(Trigger trigger, Set<Trigger> immediateTriggers, Set<Trigger> onExitTriggers, Set<Trigger> dwellingTriggers) {
        // Exit takes precedence over dwelling, so an exit trigger with dwelling minutes is still
        // only an exit trigger; only triggers with neither fire immediately.
        if(trigger.isTriggerOnExit()) {
            onExitTriggers.add(trigger);
        } else if(trigger.getDwellingMinutes() > 0) {
            dwellingTriggers.add(trigger);
        } else {
            immediateTriggers.add(trigger);
        }
    }

    private static boolean matchesBeacon(Beacon beacon, List<BeaconSample> beacons) {
        // find if there is an active beacon that can trigger this notification
        for (BeaconSample b : beacons) {
            // An empty minor id matches any minor of the same major. Example: major 7 with no
            // minor matches samples 7/1 and 7/42; with minor 3, only 7/3 matches.
            if (beacon.majorId == b.major && (beacon.minorId.isEmpty() || beacon.minorId.get() == b.minor)) {
                return true;
            }
        }
        return false;
    }

    private boolean isInCooldown(Trigger trigger) {
        for (CooldownGroup group : trigger.getCooldownGroups()) {
            Option<Long> lastTriggered = timeStore.loadLong(group.name);

            // Find for each group of a notification the expiresAt
            if (lastTriggered.isEmpty()) {
                continue;
            }

            // Expiry is the stored millis plus the group duration in seconds. Example: stored
            // 10:00:00 with duration 3600 expires at 11:00:00, so a check at 10:30 returns true.
            Calendar timerExpiresAt = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            timerExpiresAt.setTimeInMillis(lastTriggered.get());
            timerExpiresAt.add(Calendar.SECOND, group.duration);

            Calendar currentTime = clock.currentCalendar();

            // If expiresAt is after currentTime the group is still in cooldown.
            if (timerExpiresAt.after(currentTime)) {
                // One group still cooling down is enough; groups never triggered are ignored.
                return true;
            }
        }

        // A trigger with no groups, or with all groups expired, is never in cooldown.
        return false;
    }
}
