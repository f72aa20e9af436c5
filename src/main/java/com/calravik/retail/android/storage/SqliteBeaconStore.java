/*
 * Keeps beacons in the beacons SQLite table. Their timespans, cooldown groups and notification
 * details live in the Database collaborator, which receives the same open database handle. The
 * constructor registers BeaconMigration with the shared DatabaseHelper, and each method takes the
 * database from the helper and closes it in a finally block. Reads rebuild Beacon objects column
 * by column: getAllRegions returns only beacons whose timespans are active now, while loadRegion
 * returns a beacon regardless.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.Database;
import com.calravik.retail.android.contracts.GeofenceStore;
import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SqliteBeaconStore implements GeofenceStore {
    private final Database detailsStore;
    private final DatabaseHelper databaseHelper;

    public SqliteBeaconStore(final Database detailsStore,
        final DatabaseHelper databaseHelper) {
        this.detailsStore = detailsStore;
        this.databaseHelper = databaseHelper;
        // Registration must happen before the helper first opens the database, or the beacons
        // table is not created.
        databaseHelper.addMigration(new BeaconMigration(this));
    }

    @Override
    public Option<Beacon> loadRegion(final String id) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            Cursor cursor = null;
            try {
                cursor = database.query(
                    "beacons",
                    new String[]{"remote_id", "major_id", "minor_id", "message", "data", "match_range", "trigger_on_exit", "dwelling_minutes"},
                    "remote_id = ?", new String[]{id}, null, null, null);

                // Column indices follow the projection above: 0 remote_id, 1 major_id, 2 minor_id,
                // 3 message, 4 data, 5 match_range, 6 trigger_on_exit, 7 dwelling_minutes.
                if (cursor.moveToFirst()) {
                    final List<Timespan> timespans = detailsStore.loadTimespans(cursor.getString(0), database);
                    final List<CooldownGroup> cooldownGroups = detailsStore.loadCooldownGroups(cursor.getString(0), database);

                    // A NULL minor_id becomes an empty Option and a trigger_on_exit of 1 becomes
                    // true, reversing how saveRegions stores them.
                    return new SomeOption<>(
                        new Beacon(
                            cursor.getString(0),
                            cursor.getInt(1),
                            cursor.isNull(2) ? NoneOption.<Integer>getInstance() : new SomeOption<>(cursor.getInt(2)),
                            cursor.getString(3),
                            timespans,
                            cursor.getString(4),
                            cursor.getInt(5),
                            cursor.getInt(6) == 1,
                            cursor.getInt(7),
                            cooldownGroups
                        )
                    );
                } else {
                    return NoneOption.getInstance();
                }
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        } finally {
            database.close();
        }
    }

    @Override
    public Set<Beacon> getAllRegions() {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            return readBeacons(database);
        } finally {
            database.close();
        }
    }

    @Override
    public void setRegionFlag(final String remoteId, final boolean offered) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            final ContentValues values = new ContentValues();
            values.put("offered", offered ? 1 : 0);

            database.update("beacons", values, "remote_id = ?", new String[]{remoteId});
        } finally {
            database.close();
        }
    }

    @Override
    public void saveRegions(final List<Beacon> beacons) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            for (final Beacon beacon : beacons) {
                final ContentValues values = new ContentValues();

                values.put("major_id", beacon.majorId);
                values.put("minor_id", beacon.minorId.isEmpty() ? null : beacon.minorId.get());
                values.put("message", beacon.getMessage());
                values.put("data", beacon.getData());
                values.put("match_range", beacon.getMatchRange());
                // Saving always resets offered to 0, so a beacon flagged through setRegionFlag
                // becomes unoffered again.
                values.put("offered", 0);
                values.put("trigger_on_exit", beacon.isTriggerOnExit() ? 1 : 0);
                values.put("dwelling_minutes", beacon.getDwellingMinutes());

                int count = database.update("beacons", values, "remote_id = ?", new String[]{beacon.getId()});

                // remote_id is added only for the insert, since the update matches on it rather
                // than setting it.
                if (count != 1) {
                    values.put("remote_id", beacon.getId());
                    database.insert("beacons", null, values);
                }

                detailsStore.updateNotification(beacon, database);
            }
        } finally {
            database.close();
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            // Ids are collected before the delete, because afterwards the rows are gone.
            List<String> remoteIds = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = database.query(
                    "beacons",
                    new String[]{"remote_id"},
                    null, null, null, null, null);

                if (cursor.moveToFirst()) {
                    do {
                        remoteIds.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            database.delete("beacons", null, null);
            detailsStore.removeNotifications(enabled, remoteIds, database);
        } finally {
            database.close();
        }
    }

    /**
     * Walks all rows and keeps those the details store reports as active now, loading timespans
     * and cooldown groups per row with the same handle. An empty table gives the immutable
     * Collections.emptySet(), so callers must not add to the result.
     */
    private Set<Beacon> readBeacons(final SQLiteDatabase database) {
        Cursor cursor = database.query(
            "beacons",
            new String[]{"remote_id", "major_id", "minor_id", "message", "data", "match_range", "trigger_on_exit", "dwelling_minutes"},
            null, null, null, null, null);

        try {
            if (cursor.moveToFirst()) {
                final Set<Beacon> beacons = new HashSet<>();
                while (!cursor.isAfterLast()) {
                    List<Timespan> timespans = detailsStore.loadTimespans(cursor.getString(0), database);
                    List<CooldownGroup> cooldownGroups = detailsStore.loadCooldownGroups(cursor.getString(0), database);

                    if (detailsStore.isActiveNow(timespans)) {
                        // Uses the same column layout as loadRegion, so both readers must change
                        // together with the projection.
                        final Beacon beacon = new Beacon(
                            cursor.getString(0),
                            cursor.getInt(1),
                            cursor.isNull(2) ? NoneOption.<Integer>getInstance() : new SomeOption<>(cursor.getInt(2)),
                            cursor.getString(3),
                            timespans,
                            cursor.getString(4),
                            cursor.getInt(5),
                            cursor.getInt(6) == 1,
                            cursor.getInt(7),
                            cooldownGroups
                        );

                        beacons.add(beacon);
                    }
                    cursor.moveToNext();
                }

                return beacons;
            } else {
                return Collections.emptySet();
            }
        } finally {
            cursor.close();
        }
    }
}
