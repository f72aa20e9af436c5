/*
 * Supplies the schema steps for the settings table used by SqliteSettings and, when upgrading from
 * a schema version below 5, moves values out of a named shared-preferences file into that table.
 * onCreate drops and recreates the table; onUpgrade rebuilds it, copies each known key that is
 * present through the package-private put methods, clears the preferences, and finally replays the
 * service-enabled flag through SqliteSettings. The settings instance, context and preferences name
 * all come from the SqliteSettings constructor.
 */
package com.calravik.retail.android.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

final class SettingsMigration implements SchemaMigration {
    final SqliteSettings settings;
    final Context context;
    final String preferencesName;

    SettingsMigration(SqliteSettings settings, Context context, String preferencesName) {
        this.settings = settings;
        this.context = context;
        this.preferencesName = preferencesName;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(SQLiteDatabase database) {
        // Dropping first lets onUpgrade reuse this method, but it discards any rows already in the
        // table.
        database.execSQL(String.format("DROP TABLE IF EXISTS %s;", "settings"));
        database.execSQL("CREATE TABLE settings ( " +
                "key TEXT PRIMARY KEY, " +
                "value TEXT);");
    }

    // Moves settings from older shared preferences into the settings table.
    @Override
    @SuppressWarnings("deprecation")
    public void onUpgrade(SQLiteDatabase database, int oldVersion) {
        // Databases already at version 5 or later keep their settings rows untouched.
        if (oldVersion < 5) {
            onCreate(database);

            // MODE_MULTI_PROCESS is deprecated on Android, which is why this method suppresses
            // deprecation warnings.
            SharedPreferences prefs = context.getSharedPreferences(preferencesName, Context.MODE_MULTI_PROCESS);
            // Each key is copied only if present, so missing preferences stay absent in the table
            // instead of being stored as defaults such as 0 or false; the getter defaults are
            // therefore never used.
            if (prefs.contains("PLOT_DEVICE_ID")) {
                settings.putString("PLOT_DEVICE_ID", prefs.getString("PLOT_DEVICE_ID", null));
            }
            if (prefs.contains("PLOT_PUBLIC_KEY")) {
                settings.putString("PLOT_PUBLIC_KEY", prefs.getString("PLOT_PUBLIC_KEY", null));
            }
            if (prefs.contains("PLOT_NOTIFICATIONS_TIMESTAMP")) {
                settings.putLong("PLOT_NOTIFICATIONS_TIMESTAMP", prefs.getLong("PLOT_NOTIFICATIONS_TIMESTAMP", 0L));
            }
            if (prefs.contains("PLOT_LOCATION_TIMESTAMP")) {
                settings.putLong("PLOT_LOCATION_TIMESTAMP", prefs.getLong("PLOT_LOCATION_TIMESTAMP", 0L));
            }
            if (prefs.contains("PLOT_LOCATION_SERVICES_ENABLED")) {
                settings.putBoolean("PLOT_LOCATION_SERVICES_ENABLED", prefs.getBoolean("PLOT_LOCATION_SERVICES_ENABLED", false));
            }
            if (prefs.contains("PLOT_APP_NAME")) {
                settings.putString("PLOT_APP_NAME", prefs.getString("PLOT_APP_NAME", null));
            }
            if (prefs.contains("PLOT_APP_VERSION")) {
                settings.putString("PLOT_APP_VERSION", prefs.getString("PLOT_APP_VERSION", null));
            }
            if (prefs.contains("PLOT_PLATFORM")) {
                settings.putString("PLOT_PLATFORM", prefs.getString("PLOT_PLATFORM", null));
            }
            if (prefs.contains("PLOT_PLATFORM_VERSION")) {
                settings.putString("PLOT_PLATFORM_VERSION", prefs.getString("PLOT_PLATFORM_VERSION", null));
            }
            if (prefs.contains("PLOT_HARDWARE_MANUFACTURER")) {
                settings.putString("PLOT_HARDWARE_MANUFACTURER", prefs.getString("PLOT_HARDWARE_MANUFACTURER", null));
            }
            if (prefs.contains("PLOT_HARDWARE_MODEL")) {
                settings.putString("PLOT_HARDWARE_MODEL", prefs.getString("PLOT_HARDWARE_MODEL", null));
            }
            if (prefs.contains("PLOT_PLOT_VERSION")) {
                settings.putString("PLOT_PLOT_VERSION", prefs.getString("PLOT_PLOT_VERSION", null));
            }
            if (prefs.contains("PLOT_COOLDOWN_PERIOD")) {
                settings.putInt("PLOT_COOLDOWN_PERIOD", prefs.getInt("PLOT_COOLDOWN_PERIOD", 0));
            }
            if (prefs.contains("PLOT_LAST_MATCH_TIMESTAMP")) {
                settings.putLong("PLOT_LAST_MATCH_TIMESTAMP", prefs.getLong("PLOT_LAST_MATCH_TIMESTAMP", 0L));
            }

            // Both values are read before the clear below, which would otherwise wipe them.
            boolean hasEnabledFlag = prefs.contains("PLOT_SERVICE_ENABLED");
            boolean enabledFlag = prefs.getBoolean("PLOT_SERVICE_ENABLED", false);

            SharedPreferences.Editor prefsEditor = prefs.edit();
            // Removes every entry in this preferences file, including keys not copied above, and
            // commit writes the change synchronously.
            prefsEditor.clear();
            prefsEditor.commit();

            if (hasEnabledFlag) {
                // Runs after the commit, so nothing the toggle stores in these preferences is
                // wiped, and goes through setServiceEnabled so both the table row and the toggle
                // receive the old value.
                settings.setServiceEnabled(enabledFlag);
            }
        }
    }
}
