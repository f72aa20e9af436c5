/*
 * Creates the events table that SqliteEventLogDao reads and writes, with a unique index on id;
 * onCreate drops any existing table first, which discards stored events, and upgrades leave the
 * table unchanged.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

final class EventsSchema implements SchemaMigration {
  final SqliteEventLogDao dao;

  EventsSchema(SqliteEventLogDao dao) {
    this.dao = dao;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(String.format("DROP TABLE IF EXISTS %s;", "events"));
    db.execSQL(String.format("CREATE TABLE %s (" +
        " id TEXT," +
        " type TEXT," +
        " date TEXT," +
        " extra TEXT" +
        " )", "events"));
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS events_remote_id_idx ON " +
        "events(id)");
  }

  @Override
  @SuppressWarnings("EmptyMethod")
  public void onUpgrade(SQLiteDatabase db, int oldVersion) {
  }
}
