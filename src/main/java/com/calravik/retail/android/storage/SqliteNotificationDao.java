/*
 * Stores regions in the notifications table, keyed by remote_id. Each region is a Message with a
 * location, match range, exit trigger and dwell time. Timespans and cooldown groups are loaded and
 * saved through the Database collaborator, which is handed the open SQLiteDatabase. Each public
 * method opens a database from the helper and closes it in a finally block. The constructor
 * registers NotificationsSchema so the table exists.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.calravik.retail.android.contracts.Database;
import com.calravik.retail.android.contracts.RegionStore;
import com.calravik.retail.android.model.CooldownGroup;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.model.Message;
import com.calravik.retail.android.model.Timespan;
import com.calravik.retail.android.util.GeoDistance;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SqliteNotificationDao implements RegionStore {
  private final Database schema;
  private final DatabaseHelper databaseHelper;

  public SqliteNotificationDao(Database schema, DatabaseHelper databaseHelper) {
    this.schema = schema;
    this.databaseHelper = databaseHelper;
    databaseHelper.addMigration(new NotificationsSchema(this));
  }

  /**
   * The caller owns db and must close it. With includeOffered false, only rows whose offered flag
   * is 0 are read. Any row whose timespans isActiveNow rejects is skipped, so the result holds
   * only regions active at call time.
   */
  private Set<Message> queryNotifications(boolean includeOffered, SQLiteDatabase db) {
    Cursor c = db.query("notifications", new String[]{"remote_id", "latitude", "longitude", "message",
            "data", "match_range", "trigger_on_exit", "dwelling_minutes"},
        includeOffered ? null : "offered = 0",
        null, null, null, null);
    try {
      if (!c.moveToFirst()) {
        return Collections.emptySet();
      }

      Set<Message> result = new HashSet<Message>();
      while (!c.isAfterLast()) {
        // Timespans and cooldown groups are fetched by remote_id for each row, one lookup per
        // region.
        List<Timespan> timespans = schema.loadTimespans(c.getString(0),db);
        List<CooldownGroup> cooldownGroups = schema.loadCooldownGroups(c.getString(0),db);
        if(schema.isActiveNow(timespans)) {
          // trigger_on_exit is stored as 1 or 0, and any value other than 1 reads as false.
          result.add(new Message(c.getString(0),
              new Location2(c.getDouble(1), c.getDouble(2)),
              c.getString(3),
              timespans,
              c.getString(4),
              c.getInt(5),
              c.getInt(6) == 1,
              c.getInt(7),
              cooldownGroups));
        }
        c.moveToNext();
      }
      return result;
    } finally {
      c.close();
    }
  }

  @Override
  public Option<Double> getRegionDistance(Location location) {
    // Returns the smallest distance to the border of any non-offered active region, or an empty
    // option when there is none.
    Option<Double> smallestDistance = NoneOption.getInstance();
    double smallestDistanceMeters = Double.MAX_VALUE;
    SQLiteDatabase db = this.databaseHelper.getDatabase();
    Set<Message> notifications;
    Set<String> enteredRegions;
    try {
      notifications = getRegions(false);
      enteredRegions = schema.getEntered();
    } finally {
      db.close();
    }
    for (final Message notification : notifications) {
      double distanceInMeters = GeoDistance.distanceMeters(
          notification.location.getLatitude(),
          notification.location.getLongitude(),
          location.getLatitude(),
          location.getLongitude()
      );
      double distanceResult;
      // for an entered exit-triggered region the distance is the one to its border from inside
      if (notification.isTriggerOnExit() && enteredRegions.contains(notification.getId())) {
        // Inside an entered exit region, the result is the distance left to leave it. With a range
        // of 100 m and a position 40 m from the center it is 60; once past the border it is 0.
        distanceResult = Math.max(0, notification.getMatchRange() - distanceInMeters);
      } else {
        // Otherwise it is the distance still to enter: range 100 m and 250 m away gives 150, and
        // already inside gives 0.
        distanceResult = Math.max(0, distanceInMeters - notification.getMatchRange());
      }
      // The empty check takes the first region whatever its distance; later regions replace it
      // only when strictly closer.
      if (smallestDistance.isEmpty() || distanceResult < smallestDistanceMeters) {
        smallestDistance = new SomeOption<Double>(distanceResult);
        smallestDistanceMeters = distanceResult;
      }
    }
    return smallestDistance;
  }

  @Override
  public Option<Message> getRegion(String id) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    Cursor c = null;
    try {
      // remote_id is unique, so at most one row matches; unlike getRegions, this lookup ignores
      // the offered flag and active timespans.
      c = db.query("notifications", new String[]{"remote_id", "latitude", "longitude", "message",
          "data", "match_range", "trigger_on_exit", "dwelling_minutes"}, "remote_id = ?",
          new String[]{id}, null, null, null);
      if (!c.moveToFirst()) {
        return NoneOption.getInstance();
      }
      List<Timespan> timespans = schema.loadTimespans(c.getString(0), db);
      List<CooldownGroup> cooldownGroups = schema.loadCooldownGroups(c.getString(0), db);
      return new SomeOption<Message>(new Message(c.getString(0),
          new Location2(c.getDouble(1), c.getDouble(2)),
          c.getString(3),
          timespans,
          c.getString(4),
          c.getInt(5),
          c.getInt(6) == 1,
          c.getInt(7),
          cooldownGroups));
    } finally {
      try {
        // c stays null if the query itself throws, so it is closed only when it was created.
        if (c != null) {
          c.close();
        }
      } finally {
        db.close();
      }
    }
  }

  @Override
  public void setRegionFlag(String id, boolean offered) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("offered", offered ? 1 : 0);
      // An unknown id updates no rows and is not reported.
      db.update("notifications", contentValues, "remote_id = ?", new String[]{id});
    } finally {
      db.close();
    }
  }

  @Override
  public void saveRegions(List<Message> notifications) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      for (Message region : notifications) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("latitude", region.location.getLatitude());
        contentValues.put("longitude", region.location.getLongitude());
        contentValues.put("message", region.getMessage());
        contentValues.put("data", region.getData());
        contentValues.put("match_range", region.getMatchRange());
        // Every save resets offered to 0, so a re-saved region can be offered again.
        contentValues.put("offered", 0);
        contentValues.put("trigger_on_exit", region.isTriggerOnExit() ? 1 : 0);
        contentValues.put("dwelling_minutes", region.getDwellingMinutes());

        int rows = db.update("notifications", contentValues, "remote_id = ?",
            new String[]{region.getId()});
        // Upsert: the update touches one row when the remote_id exists; otherwise the row is
        // inserted with remote_id added.
        if (rows != 1) {
          contentValues.put("remote_id", region.getId());
          db.insert("notifications", null, contentValues);
        }
        // Timespans and cooldown groups go to the collaborator for every region, new or updated.
        schema.updateNotification(region,db);
      }
    } finally {
      db.close();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      // The ids are read before the delete, because the table is empty afterward, and they are
      // passed to removeNotifications.
      List<String> existingRegionIds = new ArrayList<String>();
      Cursor c = null;
      try {
        c = db.query("notifications", new String[]{"remote_id"}, null, null, null, null, null);
        if (c.moveToFirst()) {
          while (!c.isAfterLast()) {
            existingRegionIds.add(c.getString(0));
            c.moveToNext();
          }
        }
      } finally {
        if (c != null) {
          c.close();
        }
      }

      // All rows are removed whether enabled is true or false.
      db.delete("notifications", null, null);

      schema.removeNotifications(enabled, existingRegionIds, db);
    } finally {
      db.close();
    }
  }

  @Override
  public Set<Message> getRegions(boolean includeOffered) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      return queryNotifications(includeOffered, db);
    } finally {
      db.close();
    }
  }

  @Override
  public void removeRegion(String remoteId) {
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      db.delete("notifications", "remote_id = ?", new String[]{remoteId});
    } finally {
      db.close();
    }
  }
}
