/*
 * Hooks a store supplies to create or upgrade its tables.
 */
package com.calravik.retail.android.storage;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaMigration {
	void onCreate(SQLiteDatabase database);
	void onUpgrade(SQLiteDatabase database, int oldVersion);
}
