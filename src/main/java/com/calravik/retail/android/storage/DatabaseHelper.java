/*
 * Opens one shared SQLite database lazily and brings its schema to version 9 by running the
 * registered SchemaMigration objects. Stores register their migrations through addMigration in
 * their constructors. This must happen before the first getDatabase call: after that the stored
 * version is already current, and later migrations never run. Each caller closes the handle it
 * receives, and reused handles take an extra reference for that.
 */
package com.calravik.retail.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DatabaseHelper {
    private final Lock lock = new ReentrantLock();
    private final String databaseName;
    private final Context context;
    private SQLiteDatabase database;
    private final int schemaVersion = 9;
    private final List<SchemaMigration> migrations;

    public DatabaseHelper(final Context context, final String databaseName) {
        this.databaseName = databaseName;
        this.context = context;
        this.migrations = new ArrayList<>();
    }

    public SQLiteDatabase getDatabase() {
        lock.lock();
        try {
            // An already open handle is returned with acquireReference, so the caller's close
            // releases only that reference.
            if (database != null && database.isOpen()) {
                database.acquireReference();
                return database;
            }

            database = context.openOrCreateDatabase(databaseName, SQLiteDatabase.CREATE_IF_NECESSARY, null);
            int version = database.getVersion();
            // A new database reports version 0 and gets onCreate from every migration; an older
            // one gets onUpgrade, so version 8 rebuilds beacons but keeps cooldown.
            if (version < schemaVersion) {
                final SQLiteDatabase db = database;

                if (version <= 0) {
                    for (final SchemaMigration migration : migrations) {
                        migration.onCreate(db);
                    }

                } else {
                    final int oldVersion = version;
                    final int newVersion = schemaVersion;

                    for (final SchemaMigration migration : migrations) {
                        migration.onUpgrade(db, oldVersion);
                    }
                }

                // The version is stored only after the migrations have run, so the next open skips
                // them.
                db.setVersion(schemaVersion);
            }

            return database;
        } finally {
            lock.unlock();
        }
    }

    public void addMigration(final SchemaMigration migration) {
        migrations.add(migration);
    }
}
