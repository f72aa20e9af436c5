/*
 * Contract for the notification database. It loads a message's timespans and cooldown groups
 * through a passed SQLiteDatabase, stores beacon and message notifications, removes them by region
 * id, and tracks which ids are entered or dwelling.
 */
package com.calravik.retail.android.contracts;

import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.model.Trigger;

import java.util.List;
import java.util.Set;

public interface Database {
    List<Timespan> loadTimespans(String messageId, SQLiteDatabase db);
    Set<String> getEntered();
    /**
     * Works on timespans that are already loaded, so unlike the load methods it takes no database
     * handle.
     */
    boolean isActiveNow(List<Timespan> timespans);
    List<CooldownGroup> loadCooldownGroups(String messageId, SQLiteDatabase db);
    /**
     * Deletes the details of every listed id; with active also its entered and dwelling rows.
     */
    void removeNotifications(boolean active, List<String> regionIds, SQLiteDatabase db);
    /**
     * Overloaded for a Beacon and for a Message, each written through the SQLiteDatabase the
     * caller passes.
     */
    void updateNotification(Beacon beacon, SQLiteDatabase db);
	void updateNotification(Message message, SQLiteDatabase db);
    void updateDwelling(Set<? extends Trigger> triggers);
    void saveEntered(Set<String> idsToRemove);
    Set<String> popExpiredDwelling();
}
