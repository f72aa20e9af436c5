/*
 * Records when ids were marked, in a table of id and epoch-millisecond time, and answers whether
 * an id is still throttled. Entries expire after a ten-minute window and are pruned inside
 * isThrottled, not when they are written.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.ThrottleStore;

import java.util.Date;

public final class SqliteOpenedNotificationStore implements ThrottleStore {

	private final DatabaseHelper helper;

	private final long retentionMillis;

	public SqliteOpenedNotificationStore(final DatabaseHelper helper) {
		this.helper = helper;
		// 10 * 60 * 1000 = 600000 ms. For example, an id marked at 12:00 is still found at 12:09,
		// but a check at 12:11 first deletes rows older than 12:01, so the id is no longer
		// throttled.
		this.retentionMillis = 10 * 60 * 1000;

		helper.addMigration(new OpenedNotificationMigration(this));
	}

	@Override
	public void clear() {
		final SQLiteDatabase database = helper.getDatabase();
		try {
			database.delete("notifications_opened", null, null);
		} finally {
			database.close();
		}
	}

	@Override
	public void markThrottled(String id, final Date time) {
		final SQLiteDatabase database = helper.getDatabase();
		try {
			final ContentValues values = new ContentValues();
			values.put("id", id);
			values.put("time", time.getTime());

			// id is the primary key, so marking an id that is still stored does not insert a row
			// (SQLiteDatabase.insert returns -1), and the earlier time is kept.
			database.insert("notifications_opened", null, values);
		} finally {
			database.close();
		}
	}

	@Override
	public boolean isThrottled(String id, final Date time) {
		final SQLiteDatabase database = helper.getDatabase();
		Cursor cursor = null;
		try {
			// Housekeeping
			database.delete("notifications_opened", "time < ?", new String[] {
				"" + (time.getTime() - retentionMillis)
			});

			final String[] projection = {"id"};
			cursor = database.query("notifications_opened", projection, "id = ?", new String[] {
				id
			}, null, null, null);

			return cursor != null && cursor.getCount() > 0;
		} finally {
			// Closes the cursor first, and the inner finally still closes the database if closing
			// the cursor throws.
			if (cursor != null) {
				try {
					cursor.close();
				} finally {
					database.close();
				}
			} else {
				database.close();
			}
		}
	}
}
