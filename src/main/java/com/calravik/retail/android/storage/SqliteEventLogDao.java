/*
 * Persists events in the events table of the shared DatabaseHelper, storing each date as formatted
 * text and the extra map as a JSON string or NULL. The constructor registers EventsSchema with the
 * helper so the table exists. Each public method fetches a database, does one operation and closes
 * it in a finally block. getEvents reverses what addEventWithData writes, so the date pattern and
 * the JSON layout must stay the same in both directions.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.BeaconStore;
import com.calravik.retail.android.model.Event;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SqliteEventLogDao implements BeaconStore {
  private static final String TABLE_EVENTS = "events";

  private final DatabaseHelper databaseHelper;

  public SqliteEventLogDao(DatabaseHelper databaseHelper) {
    this.databaseHelper = databaseHelper;
    databaseHelper.addMigration(new EventsSchema(this));
  }

  /**
   * Builds a comma-separated list of nr bind markers, so 3 gives "?, ?, ?" and 0 gives an empty
   * string.
   */
  private static String placeholders(int nr) {
    StringBuilder result = new StringBuilder();
    for (int i = 0; i < nr; i++) {
      if (i > 0) {
        result.append(", ");
      }
      result.append('?');
    }
    return result.toString();
  }

  /**
   * Every value is put as a string, which is why fromJson can read them back with getString.
   */
  private static String toJson(Map<String, String> data) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    for (Map.Entry<String, String> kvp : data.entrySet()) {
      jsonObject.put(kvp.getKey(), kvp.getValue());
    }
    return jsonObject.toString();
  }

  /**
   * Returns a fresh mutable map; text that is not a JSON object throws JSONException.
   */
  private static Map<String, String> fromJson(String data) throws JSONException {
    Map<String, String> result = new HashMap<String, String>();
    JSONObject jsonObject = new JSONObject(data);
    @SuppressWarnings("unchecked") Iterator<String> keys = jsonObject.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      result.put(key, jsonObject.getString(key));
    }
    return result;
  }

  @Override
  public void clear() {
    //noinspection TryFinallyCanBeTryWithResources
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      // The always-true where clause "1" deletes every row.
      db.delete(TABLE_EVENTS, "1", null);
    } finally {
      db.close();
    }
  }

  @Override
  public void keepNewestEvents(String type, int max) {
    //noinspection TryFinallyCanBeTryWithResources
    SQLiteDatabase db = databaseHelper.getDatabase();
    // With 35 error rows and max 30, the subquery selects the 30 newest ids and the 5 oldest rows
    // are deleted. The final type filter leaves rows of other types alone, and the limit is bound
    // as text.
    try {
      // keeps only the newest events of the given type
      db.delete(TABLE_EVENTS, "id NOT IN" +
          "(SELECT id FROM " + TABLE_EVENTS + " WHERE type = ? ORDER BY date DESC LIMIT ?) AND " +
          "type = ?", new String[]{type, Integer.toString(max), type});
    } finally {
      db.close();
    }
  }

  @Override
  public void addEvent(String id, String type, Date date) {
    addEventWithData(id, type, date, Collections.<String, String>emptyMap());
  }

  @Override
  public void addEventWithData(String id, String type, Date date,
                               Map<String, String> data) {
    // Made per call because SimpleDateFormat holds mutable state. The pattern must match the one
    // in getEvents. Its zero-padded fields keep text order equal to time order.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    //noinspection TryFinallyCanBeTryWithResources
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      ContentValues contentValues = new ContentValues();
      // The id column has a unique index, so a second event with the same id is rejected;
      // SQLiteDatabase.insert signals that by returning -1 rather than throwing.
      contentValues.put("id", id);
      contentValues.put("type", type);
      contentValues.put("date", sdf.format(date));
      // An empty map is stored as NULL rather than "{}". getEvents turns NULL back into an empty
      // map.
      if (data.isEmpty()) {
        contentValues.putNull("extra");
      } else {
        try {
          contentValues.put("extra", toJson(data));
        } catch (JSONException e) {
          // A JSON failure becomes an unchecked exception, and the finally block still closes the
          // database.
          throw new RuntimeException("Marshalling error", e);
        }
      }

      db.insert(TABLE_EVENTS, null, contentValues);
    } finally {
      db.close();
    }
  }

  @Override
  public void removeEvents(Collection<Event> events) {
    //noinspection TryFinallyCanBeTryWithResources
    SQLiteDatabase db = databaseHelper.getDatabase();
    try {
      // Ids go into an array so they bind one to one with the markers built by placeholders.
      String[] identifiers = new String[events.size()];
      int i = 0;
      for (Event e : events) {
        identifiers[i++] = e.id;
      }
      db.delete(TABLE_EVENTS, "id IN (" + placeholders(identifiers.length) + ")", identifiers);
    } finally {
      db.close();
    }
  }

  @Override
  public Set<Event> getEvents() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    //noinspection TryFinallyCanBeTryWithResources
    SQLiteDatabase db = databaseHelper.getDatabase();
    Cursor c = db.query(TABLE_EVENTS, new String[]{"id", "type", "date", "extra"},
        null, null, null, null, null);
    try {
      if (!c.moveToFirst()) {
        return Collections.emptySet();
      }

      Set<Event> result = new HashSet<Event>();
      while (!c.isAfterLast()) {
        Map<String, String> extra;
        // Columns are read by position in projection order: id, type, date, extra.
        if (c.isNull(3)) {
          extra = new HashMap<String, String>();
        } else {
          extra = fromJson(c.getString(3));
        }
        // Dates are parsed with the same pattern addEventWithData writes; a row in another format
        // stops the whole read with ParseException.
        result.add(new Event(c.getString(0), c.getString(1), sdf.parse(c.getString(2)), extra));
        c.moveToNext();
      }
      return result;
    } catch (JSONException e) {
      throw new RuntimeException("Marshalling error", e);
    } catch (ParseException e) {
      throw new RuntimeException("Unable to parse date", e);
    } finally {
      // The nested finally closes the database even if closing the cursor throws.
      try {
        c.close();
      } finally {
        db.close();
      }
    }
  }
}
