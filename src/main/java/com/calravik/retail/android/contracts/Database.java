package com.calravik.retail.android.contracts;

import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.model.Trigger;

import java.util.List;
import java.util.Set;

/**
 * The loaders and savers that take an SQLiteDatabase work on the handle the caller passes in. The
 * caller opens that handle and decides how long it stays open.
 */
public interface Database {
    List<Timespan> loadTimespans(String messageId, SQLiteDatabase db);
    Set<String> getStoredIds();
    boolean matchesTimespans(List<Timespan> timespans);
    List<CooldownGroup> loadCooldownGroups(String messageId, SQLiteDatabase db);
    /**
     * Sets the same active value on every listed region id in one call.
     */
    void setRegionFlags(boolean active, List<String> regionIds, SQLiteDatabase db);
    void saveBeacon(Beacon beacon, SQLiteDatabase db);
	void saveMessage(Message message, SQLiteDatabase db);
    void deleteTriggers(Set<? extends Trigger> triggers);
    void removeIds(Set<String> idsToRemove);
    Set<String> getAllIds();
}
