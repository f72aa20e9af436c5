/*
 * Persists notification scheduling state in SQLite: time windows and cooldown groups per
 * notification, the set of entered location ids, and dwelling ids with an expiry time. Methods
 * that receive an SQLiteDatabase work on the caller's handle and leave closing it to the caller.
 * The others open a handle from the helper and close it in a finally block. Dates are stored as
 * text from Date.toGMTString and parsed back with the Date(String) constructor.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.Clock;
import com.calravik.retail.android.contracts.Database;
import com.calravik.retail.android.model.Beacon;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.model.Trigger;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.SomeOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final public class SqliteNotificationStore implements Database {

	private final DatabaseHelper helper;
	private final Clock clock;

	/**
	 * Collects every notification_id in the entered table into a mutable set; an empty table gives
	 * an empty set. The cursor is closed in finally even if reading fails.
	 */
	private static Set<String> queryEntered(final SQLiteDatabase database) {
		final Cursor cursor = database.query("notification_entered", new String[]{"notification_id"}, null, null, null, null, null);
		try {
			final Set<String> notificationIds = new HashSet<>();

			if (cursor.moveToFirst()) {
				while (true) {
					if (cursor.isAfterLast()) {
						break;
					}
					final String notificationId = cursor.getString(0);
					notificationIds.add(notificationId);
					cursor.moveToNext();
				}
			}
			return notificationIds;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Returns the dwelling ids whose expiry lies before the given date, or all ids if the date is null.
	 */
	private static Set<String> queryDwelling(final SQLiteDatabase database, final Date expired) {
		// Reads every row and filters in Java, because expires is stored as date text. The test is
		// strictly before, so a row expiring exactly at the given date is not returned.
		final Cursor cursor = database.query("notification_dwelling", new String[]{"notification_id", "expires"}, null, null, null, null, null);
		try {
			if (cursor.moveToFirst()) {
				final Set<String> results = new HashSet<>();

				while (true) {
					if (cursor.isAfterLast()) {
						break;
					}
					if (expired == null || new Date(cursor.getString(1)).before(expired)) {
						results.add(cursor.getString(0));
					}
					cursor.moveToNext();
				}
				// The set is read-only, so a caller that needs to change it must copy it, as
				// updateDwelling does.
				return Collections.unmodifiableSet(results);
			} else {
				return Collections.emptySet();
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * Writes one row per notification and group pair. Callers delete the notification's old rows
	 * first, because that pair is the table's primary key.
	 */
	private static void insertCooldownGroup(final SQLiteDatabase database, final String notificationId, final CooldownGroup group) {
		final ContentValues insertValues = new ContentValues();
		insertValues.put("notification_id", notificationId);
		insertValues.put("cooldown_group", group.name);
		insertValues.put("cooldown_seconds", group.duration);

		database.insert("notification_cooldown_groups", null, insertValues);
	}

	private static void insertTimespan(final SQLiteDatabase database, final String notificationId, final Timespan timespan) {

		final ContentValues insertValues = new ContentValues();

		// An absent start or end is written as NULL, which loadTimespans turns back into
		// NoneOption, leaving the window open on that side.
		if (timespan.startDate.isEmpty()) {
			insertValues.putNull("start");
		}
		else {
			insertValues.put("start", timespan.startDate.get().toGMTString());
		}

		if (timespan.endDate.isEmpty()) {
			insertValues.putNull("end");
		}
		else {
			insertValues.put("end", timespan.endDate.get().toGMTString());
		}

		insertValues.put("notification_id", notificationId);

		database.insert("notifications_timespans", null, insertValues);
	}

	public SqliteNotificationStore(final Clock clock, final DatabaseHelper databaseHelper) {
		this.clock = clock;
		this.helper = databaseHelper;
		// Hands the helper the migration that creates and upgrades this store's tables.
		this.helper.addMigration(new NotificationStoreMigration(this));
	}

	/**
	 * Returns the windows stored for the given notification id, mapping NULL columns to NoneOption
	 * and text to Date. An id with no rows yields an empty list, which isActiveNow treats as
	 * always active.
	 */
	@Override
	public List<Timespan> loadTimespans(final String beaconId, final SQLiteDatabase database) {
		final String[] columns = {"start", "end"};

		final String selection = "notification_id = ?";
		final String[] selectionArgs = {beaconId};

		final Cursor cursor = database.query("notifications_timespans", columns, selection, selectionArgs, null, null, null);
		try {
			final List<Timespan> timespans = new ArrayList<>();

			if (cursor.moveToFirst()) {
				while (true) {
					if (cursor.isAfterLast()) {
						break;
					}
					timespans.add(new Timespan(
							cursor.isNull(0) ? NoneOption.<Date>getInstance() : new SomeOption<>(new Date(cursor.getString(0))),
							cursor.isNull(1) ? NoneOption.<Date>getInstance() : new SomeOption<>(new Date(cursor.getString(1)))));
					cursor.moveToNext();
				}
			}
			return timespans;
		} finally {
			cursor.close();
		}
	}

	@Override
	public Set<String> getEntered() {
		final SQLiteDatabase database = helper.getDatabase();
		try {
			return queryEntered(database);
		} finally {
			database.close();
		}
	}
	
	@Override
	public void updateNotification(final Beacon beacon, final SQLiteDatabase writableDatabase) {
		// Deleting before inserting makes this a full replacement: a window or group dropped from
		// the beacon disappears, and an unchanged group does not collide with its old primary-key
		// row.
		writableDatabase.delete("notifications_timespans", "notification_id = ?", new String[]{beacon.getId()});
		writableDatabase.delete("notification_cooldown_groups", "notification_id = ?", new String[]{beacon.getId()});

		for (Timespan timespan : beacon.getTimespans()) {
			insertTimespan(writableDatabase, beacon.getId(), timespan);
		}

		for (CooldownGroup group : beacon.getCooldownGroups()) {
			insertCooldownGroup(writableDatabase, beacon.getId(), group);
		}
	}

	@Override
	public void updateNotification(final Message message, final SQLiteDatabase writableDatabase) {
		// Same replacement as for a beacon, keyed by the message id.
		writableDatabase.delete("notifications_timespans", "notification_id = ?", new String[]{message.getId()});
		writableDatabase.delete("notification_cooldown_groups", "notification_id = ?", new String[]{message.getId()});

		for (Timespan timespan : message.getTimespans()) {
			insertTimespan(writableDatabase, message.getId(), timespan);
		}

		for (CooldownGroup group : message.getCooldownGroups()) {
			insertCooldownGroup(writableDatabase, message.getId(), group);
		}
	}

	@Override
	public void saveEntered(final Set<String> entered) {
		final SQLiteDatabase database = helper.getDatabase();
		try {
			// Clearing the table first makes the stored set exactly the given one; an empty set
			// leaves the table empty.
			database.delete("notification_entered", null, null);

			for (String string : entered) {
				final ContentValues values = new ContentValues();
				values.put("notification_id", string);
				database.insert("notification_entered", null, values);
			}
		} finally {
			database.close();
		}
	}

	@Override
	public void removeNotifications(final boolean isLocation, final List<String> ids, final SQLiteDatabase writableDatabase) {
		for (String notificationId : ids) {
			writableDatabase.delete("notifications_timespans", "notification_id = ?", new String[]{notificationId});
			writableDatabase.delete("notification_cooldown_groups", "notification_id = ?", new String[]{notificationId});
			// Entered and dwelling rows are cleared only when isLocation is set; otherwise those
			// two tables keep any rows for these ids.
			if (isLocation) {
				writableDatabase.delete("notification_entered", "notification_id = ?", new String[]{notificationId});
				writableDatabase.delete("notification_dwelling", "notification_id = ?", new String[]{notificationId});
			}
		}
	}


	@Override
	public boolean isActiveNow(final List<Timespan> timespans) {
		// No windows means no time restriction, so an empty list returns true. Otherwise a single
		// window that contains now is enough.
		if (!timespans.isEmpty()) {
			final Date now = clock.currentDate();
			boolean active = false;

			for (Timespan timespan : timespans) {

				// We're not active yet
				if (!timespan.startDate.isEmpty() && now.compareTo(timespan.startDate.get()) < 0) {
					continue;
				}
				// We're no longer active
				if (!timespan.endDate.isEmpty() && now.compareTo(timespan.endDate.get()) > 0) {
					continue;
				}

				// Both bounds are inclusive: for a window from 10:00 to 11:00, a now of 11:00
				// compares equal to the end, neither continue fires, and the result is active.
				active = true;
				break;
			}

			return active;
		} else {
			return true;
		}
	}

	@Override
	public List<CooldownGroup> loadCooldownGroups(String notificationId, SQLiteDatabase database) {
		final String[] columns = new String[] { "cooldown_group", "cooldown_seconds"};

		final Cursor cursor = database.query("notification_cooldown_groups", columns, "notification_id = ?", new String[]{ notificationId }, null, null, null);
		try {
			final List<CooldownGroup> groups = new ArrayList<>();

			if (cursor.moveToFirst()) {
				while (true) {
					if (cursor.isAfterLast()) {
						break;
					}
					groups.add(new CooldownGroup(cursor.getString(0), cursor.getInt(1)));
					cursor.moveToNext();
				}
			}
			return groups;
		} finally {
			cursor.close();
		}
	}

	@Override
	public Set<String> popExpiredDwelling() {
		final SQLiteDatabase writableDatabase = helper.getDatabase();
		try {
			// Expired means an expiry strictly before now. Those rows are deleted and their ids
			// returned, so each expired id is reported only once.
			final Set<String> expiredIds = queryDwelling(writableDatabase, clock.currentDate());
			for (String notificationId : expiredIds) {
				writableDatabase.delete("notification_dwelling", "notification_id = ?", new String[]{ notificationId });
			}
			return expiredIds;
		} finally {
			writableDatabase.close();
		}
	}

	@Override
	public void updateDwelling(final Set<? extends Trigger> triggered) {
		final SQLiteDatabase database = helper.getDatabase();
		try {
			final Set<String> dwellIds = queryDwelling(database, null);
			// Copied into a HashSet because queryDwelling returns a read-only set. The ids still
			// left after the loop are no longer triggered.
			final Set<String> toRemove = new HashSet<>(dwellIds);

			for (Trigger t : triggered) {
				// An id that is already dwelling keeps its original expiry, so its timer is not
				// restarted.
				if (dwellIds.contains(t.getId())) {
					toRemove.remove(t.getId());
					continue;
				}

				final ContentValues values = new ContentValues();
				values.put("notification_id", t.getId());

				// Expiry is now plus the trigger's dwelling minutes; for example, 12:00 with 5
				// minutes gives 12:05.
				final Calendar calendar = clock.currentCalendar();
				calendar.add(Calendar.MINUTE, t.getDwellingMinutes());
				values.put("expires", calendar.getTime().toGMTString());

				database.insert("notification_dwelling", null, values);
			}

			// Removes dwelling rows whose trigger is missing from the given set, so a trigger that
			// stops firing loses its timer.
			for (String notificationId : toRemove) {
				database.delete("notification_dwelling", "notification_id = ?", new String[]{notificationId});
			}
		} finally {
			database.close();
		}
	}
}
