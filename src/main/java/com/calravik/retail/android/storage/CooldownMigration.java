/*
 * Creates the cooldown table keyed by cooldown_group, dropping any existing one; onUpgrade
 * rebuilds it only for databases older than version 8, so a version 8 database keeps its cooldown
 * timestamps.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

/*package*/ final class CooldownMigration implements SchemaMigration {
    final SqliteCooldownStore store;

    CooldownMigration(final SqliteCooldownStore store) {
        this.store = store;
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS cooldown;");
        database.execSQL("CREATE TABLE cooldown ( " +
            "cooldown_group TEXT PRIMARY KEY, " +
            "last_match_timestamp INTEGER);");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion) {
        if (oldVersion < 8) {
            onCreate(database);
        }
    }
}
