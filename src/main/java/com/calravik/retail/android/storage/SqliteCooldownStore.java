/*
 * Stores one last-match timestamp per cooldown group in the cooldown table, implementing
 * LongPreferences over the shared DatabaseHelper. Its constructor registers CooldownMigration with
 * that helper. Each call takes the database from the helper and closes it in finally.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.LongPreferences;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

public final class SqliteCooldownStore implements LongPreferences {
    private final DatabaseHelper databaseHelper;

    public SqliteCooldownStore(final DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
        databaseHelper.addMigration(new CooldownMigration(this));
    }

    @Override
    public Option<Long> loadLong(final String group) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            Cursor cursor = null;
            try {
                cursor = database.query("cooldown", new String[]{"last_match_timestamp"}, "cooldown_group = ?", new String[]{group}, null, null, null);
                if (cursor.moveToFirst()) {
                    return new SomeOption<>(cursor.getLong(0));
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
    public void clear() {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            database.delete("cooldown", null, null);
        } finally {
            database.close();
        }
    }

    @Override
    public void saveLong(final String group, final long time) {
        final SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            final ContentValues contentValues = new ContentValues();

            contentValues.put("cooldown_group", group);
            contentValues.put("last_match_timestamp", time);
            database.replace("cooldown", null, contentValues);
        } finally {
            database.close();
        }
    }
}
