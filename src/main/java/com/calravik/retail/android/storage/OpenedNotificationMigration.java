/*
 * Creates the notifications_opened table of id and time, and recreates it, dropping its rows, when
 * upgrading from any version below 6.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

final class OpenedNotificationMigration implements SchemaMigration {
	final SqliteOpenedNotificationStore store;

	OpenedNotificationMigration(final SqliteOpenedNotificationStore store) {
		this.store = store;
	}

	@Override
	public void onCreate(final SQLiteDatabase database) {
		final String tableName = "notifications_opened";
		// Dropping first lets onUpgrade reuse this method as a reset.
		database.execSQL(String.format("DROP TABLE IF EXISTS %s;", tableName));
		String sql = "CREATE TABLE " + tableName + " (id VARCHAR (255) NOT NULL PRIMARY KEY, time INTEGER NOT NULL)";
		database.execSQL(sql);
	}

	@Override
	public void onUpgrade(final SQLiteDatabase database, final int oldVersion) {
		if (oldVersion < 6) {
			onCreate(database);
		}
	}
}
