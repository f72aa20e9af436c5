/*
 * Creates the beacons table for DatabaseHelper, wiping any earlier one. onCreate drops and
 * recreates it with a unique index on remote_id, and onUpgrade reruns that for databases older
 * than version 9, which discards the stored beacons.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

/*package*/ final class BeaconMigration implements SchemaMigration {
    final SqliteBeaconStore store;

    BeaconMigration(final SqliteBeaconStore store) {
        this.store = store;
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS beacons;");
        database.execSQL("CREATE TABLE beacons ( " +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " remote_id TEXT, major_id INTEGER, minor_id INTEGER, message TEXT, shown INTEGER, data TEXT, match_range INTEGER, trigger_on_exit INTEGER, dwelling_minutes INTEGER, offered INTEGER);");
        // The unique index keeps at most one row per remote_id, which the single-row lookups in
        // SqliteBeaconStore rely on.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS beacons_remote_id_idx ON beacons(remote_id)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion) {
        if (oldVersion < 9) {
            onCreate(database);
        }
    }
}
