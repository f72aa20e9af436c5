/*
 * Builds the four SQLite tables behind the notification store: time windows, entered ids, dwelling
 * ids with an expiry, and cooldown groups keyed by notification and group. onCreate drops any
 * existing copies first, so it serves both for a new database and as a full reset. onUpgrade uses
 * that reset for versions below 7 and adds only the cooldown-group table when coming from version
 * 7.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

final class NotificationStoreMigration implements SchemaMigration {
	final SqliteNotificationStore store;

	NotificationStoreMigration(final SqliteNotificationStore store) {
		this.store = store;
	}

	@Override
	public void onCreate(final SQLiteDatabase database) {
		final String newTimespanTableName = "notifications_timespans";
		final String entered = "notification_entered";
		final String dwelling = "notification_dwelling";
		final String cooldownGroups = "notification_cooldown_groups";

		// Dropping first lets onUpgrade reuse this method as a reset; without it the CREATE TABLE
		// statements would fail on tables that already exist. Any stored rows are lost.
		database.execSQL(String.format("DROP TABLE IF EXISTS %s;", newTimespanTableName));
		database.execSQL(String.format("DROP TABLE IF EXISTS %s;", entered));
		database.execSQL(String.format("DROP TABLE IF EXISTS %s;", dwelling));
		database.execSQL(String.format("DROP TABLE IF EXISTS %s;", cooldownGroups));

		final StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE ").append(newTimespanTableName).append(" (");
		builder.append(" id INTEGER PRIMARY KEY AUTOINCREMENT, ");
		builder.append(" notification_id TEXT NOT NULL, ");
		builder.append(" start TEXT, ");
		builder.append(" end TEXT");
		builder.append(");");

		database.execSQL(builder.toString());

		// setLength(0) empties the builder, so each statement starts fresh instead of being
		// appended to the previous SQL.
		builder.setLength(0);
		builder.append("CREATE TABLE ").append(entered).append(" (");
		builder.append(" notification_id TEXT PRIMARY KEY NOT NULL");
		builder.append(");");

		database.execSQL(builder.toString());

		builder.setLength(0);
		builder.append("CREATE TABLE ").append(dwelling).append(" (");
		builder.append(" notification_id TEXT PRIMARY KEY NOT NULL,");
		builder.append(" expires TEXT");
		builder.append(");");

		database.execSQL(builder.toString());

		builder.setLength(0);
		builder.append("CREATE TABLE ").append(cooldownGroups).append(" (");
		builder.append(" notification_id TEXT NOT NULL,");
		builder.append(" cooldown_group TEXT NOT NULL,");
		builder.append(" cooldown_seconds INTEGER,");
		// The composite key lets one notification belong to several groups, but each notification
		// and group pair can appear only once.
		builder.append(" PRIMARY KEY(notification_id, cooldown_group)");
		builder.append(");");

		database.execSQL(builder.toString());
	}

	@Override
	@SuppressWarnings({ "StringBufferReplaceableByString", "SpellCheckingInspection" })
	public void onUpgrade(final SQLiteDatabase database, final int oldVersion) {
		// Anything older than version 7 is rebuilt from scratch, which discards all stored rows in
		// these tables.
		if (oldVersion < 7) {
			onCreate(database);
		}
		// Version 7 lacks the cooldown groups table
		else if (oldVersion == 7) {
			// This definition matches the one in onCreate, and the two must stay in step so
			// upgraded and new databases end up with the same table. Versions above 7 pass through
			// both branches unchanged.
			final String cooldowns = "notification_cooldown_groups";
			final StringBuilder create = new StringBuilder();
			create.append("CREATE TABLE ").append(cooldowns).append(" (");
			create.append(" notification_id TEXT NOT NULL,");
			create.append(" cooldown_group TEXT NOT NULL,");
			create.append(" cooldown_seconds INTEGER,");
			create.append(" PRIMARY KEY(notification_id, cooldown_group)");
			create.append(");");

			database.execSQL(create.toString());
		}
	}
}
