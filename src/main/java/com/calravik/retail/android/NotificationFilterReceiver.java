/*
 * Unpacks a list of FilterableNotification parcelables from an intent whose action is
 * com.calravik.retail.android.plot.FilterNotifications and logs each one. It then hands a copy of
 * the callback's list to the subclass's filterNotifications on the IntentService worker thread,
 * and passes the result to FilterCallback.onFiltered. A static cache keyed by test id is shared by
 * all instances and guarded by one monitor. Any exception is logged and swallowed.
 */
package com.calravik.retail.android;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.calravik.retail.android.util.Logger;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class NotificationFilterReceiver extends IntentService implements NotificationFilterService {

    private final static Random random = new Random();
    /**
     * Shared by every instance and written only while holding lock; a second store under the same
     * test id replaces the first list.
     */
    private final static Map<String, List<FilterableNotification>> filterCache = new HashMap<String, List<FilterableNotification>>(0);

    /**
     * Monitor for filterCache; storeFilterResult calls notifyAll on it so that any thread waiting
     * on lock wakes after each store.
     */
    private final static Object lock = new Object();

    /**
     * Set to this at construction, so the null check in onHandleIntent only fails if the field is
     * cleared elsewhere.
     */
    private Context context = this;

    public NotificationFilterReceiver() {
        super("NotificationFilterReceiver");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {

            // Intents with any other action are ignored
            if (!"com.calravik.retail.android.plot.FilterNotifications".equals(intent.getAction())) {
                return;
            }

            Context context = this.context;
            if (context == null) {
                throw new NullPointerException("context");
            }

            // Without this class loader the platform cannot unmarshal the parcelled extras into
            // FilterableNotification objects.
            intent.setExtrasClassLoader(FilterableNotification.class.getClassLoader());

            List<FilterableNotification> notifications = new ArrayList<FilterableNotification>();

            // A missing extra yields null and a foreign element fails the cast; both throw and end
            // up in the catch block.
            for (Parcelable parcelable : intent.getParcelableArrayListExtra("notifications"))
            {
                notifications.add((FilterableNotification) parcelable);
            }

            Logger.logDebug(context, "Plot/NotificationFilterUtil", String.format("Received %d notifications for filtering", notifications.size()));

            for (FilterableNotification notification : notifications)
            {
                Logger.logDebug(context, "Plot/NotificationFilterUtil", "%s", notification.toString());
            }

            // testId may be absent, in which case the Option is built from null.
            Option testId = Options.of(intent.getStringExtra("testId"));

            FilterCallback callback = new FilterCallback(context, notifications, testId);

            // The subclass gets a fresh ArrayList, so adding to or removing from it does not
            // change callback.notifications.
            callback.onFiltered(filterNotifications(new ArrayList<FilterableNotification>(callback.notifications)));

        } catch (Exception e) {
            // Uses the field rather than the local, because the local is out of scope here.
            Logger.logError(context, "Plot/NotificationFilterReceiver", "Unhandled exception in onHandleIntent", e);
        }
    }

    public abstract List<FilterableNotification> filterNotifications(List<FilterableNotification> notifications);

    /**
     * Stores the list, then wakes waiters while still holding the lock, so a waiter never sees the
     * map mid-update.
     */
    static void storeFilterResult(String testId, List<FilterableNotification> notifications) {
        synchronized (lock) {
            filterCache.put(testId, notifications);
            lock.notifyAll();
        }
    }
}
