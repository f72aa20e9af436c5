/*
 * Creates the locationhistory table that LocationHistoryStore reads and trims, dropping any
 * existing table first; an upgrade from a schema version below 2 rebuilds it the same way, which
 * discards every stored fix.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

final class LocationHistoryMigration implements SchemaMigration {
    final LocationHistoryStore history;

    LocationHistoryMigration(LocationHistoryStore history) {
        this.history = history;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(String.format("DROP TABLE IF EXISTS %s;", "locationhistory"));
        database.execSQL("CREATE TABLE locationhistory ( " +
                "timestamp INTEGER, " +
                "latitude REAL, " +
                "longitude REAL, " +
                "accuracy INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion) {
        // Databases already at version 2 or later keep their stored rows.
        if (oldVersion < 2) {
            onCreate(database);
        }
    }
}
