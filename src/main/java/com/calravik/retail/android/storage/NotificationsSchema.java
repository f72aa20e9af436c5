/*
 * Defines the notifications table used by SqliteNotificationDao, keyed by an autoincrement id,
 * with a unique index on remote_id so each remote region has at most one row.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

final class NotificationsSchema implements SchemaMigration {
  final SqliteNotificationDao dao;

  NotificationsSchema(SqliteNotificationDao dao) {
    this.dao = dao;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Dropping first lets onUpgrade reuse onCreate, at the cost of every stored row.
    db.execSQL(String.format("DROP TABLE IF EXISTS %s;", "notifications"));
    db.execSQL(String.format("CREATE TABLE %s ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        " remote_id TEXT," +
        " latitude REAL," +
        " longitude REAL," +
        " message TEXT," +
        " shown INTEGER," +
        " data TEXT," +
        " match_range INTEGER," +
        " trigger_on_exit INTEGER," +
        " dwelling_minutes INTEGER," +
        " offered INTEGER);", "notifications"));
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS notifications_remote_id_idx ON " +
        "notifications(remote_id)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion) {
    // older schemas are recreated from scratch
    if (oldVersion < 7) {
      // An upgrade from version 6 rebuilds the table empty; from version 7 on nothing changes.
      onCreate(db);
    }
  }
}
