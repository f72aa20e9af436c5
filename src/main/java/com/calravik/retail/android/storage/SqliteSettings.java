/*
 * Stores typed configuration values as text rows in a single key/value settings table,
 * implementing Preferences on top of DatabaseHelper. The public accessors work through fixed keys
 * and go through putString, readString or remove, with the int, long, boolean and double variants
 * converting to and from text on the way. Each of those three primitives opens the database, runs
 * one statement and closes it, so no connection is held between calls. The constructor registers
 * SettingsMigration, which creates the table and can call back into the package-private put
 * methods during an upgrade.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calravik.retail.android.contracts.Preferences;
import com.calravik.retail.android.contracts.Toggle;
import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.NoneOption;
import com.calravik.retail.android.util.Option;
import com.calravik.retail.android.util.SomeOption;

public final class SqliteSettings implements Preferences {
    private final DatabaseHelper databaseHelper;
    /**
     * Receives every service-enabled change after it has been written to the table.
     */
    private final Toggle enabledStore;

    public SqliteSettings(DatabaseHelper dbHelper, Toggle enabledStore, Context context, String preferencesName) {
        this.databaseHelper = dbHelper;
        this.enabledStore = enabledStore;
        // Passes this instance to the migration so a schema upgrade can write copied values
        // through the put methods below.
        databaseHelper.addMigration(new SettingsMigration(this, context, preferencesName));
    }

    /**
     * Package-private so SettingsMigration can copy old values in; putInt, putLong, putBoolean and
     * putDouble all end here.
     */
    void putString(String key, String value) {
        SQLiteDatabase database = databaseHelper.getDatabase();

        try {
            ContentValues contentvalues =  new ContentValues();
            contentvalues.put("key", key);
            contentvalues.put("value", value);

            // Because key is the table's primary key, replace inserts a new row or overwrites the
            // existing one, so repeated writes to a key leave one row holding the newest value.
            database.replace("settings", null, contentvalues);
        } finally {
            database.close();
        }
    }

    void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    void putBoolean(String key, boolean value) {
        // Stored as the literal text true or false, and readBoolean maps only the first back to
        // true.
        putString(key, value ? "true" : "false");
    }

    /**
     * String.valueOf gives text that Double.parseDouble turns back into the same double, so
     * readDouble returns stored coordinates exactly.
     */
    private void putDouble(String key, double value) {
        putString(key, String.valueOf(value));
    }

    private Option<String> readString(String key) {
        SQLiteDatabase database = databaseHelper.getDatabase();
        // Declared outside the try so the finally block can close it; it stays null if the query
        // throws.
        Cursor c = null;

        try {
            c = database.query("settings", new String[] { "value" }, "key = ?", new String[] { key }, null, null, null);

            // moveToFirst is false when no row matches the key, which yields NoneOption.
            if (c.moveToFirst()) {
                return new SomeOption<String>(c.getString(0));
            }

            return NoneOption.getInstance();
        } finally {
            // The nested finally closes the database even if closing the cursor throws.
            try {
                if (c != null) {
                    c.close();
                }
            } finally {
                database.close();
            }
        }
    }

    /**
     * A stored value that is not a valid long, such as arbitrary text saved under the same key,
     * makes Long.parseLong throw NumberFormatException instead of returning NoneOption.
     */
    private Option<Long> readLong(String key) {
        Option<String> value = readString(key);
        return value.isEmpty() ? NoneOption.<Long>getInstance()
                : new SomeOption<Long>(Long.parseLong(value.get()));
    }

    /**
     * Any stored text other than exactly true, including TRUE or 1, reads as a present false
     * rather than as none.
     */
    private Option<Boolean> readBoolean(String key) {
        Option<String> value = readString(key);
        return value.isEmpty() ? NoneOption.<Boolean>getInstance()
                : new SomeOption<Boolean>("true".equals(value.get()));
    }

    /**
     * A value outside int range, e.g. 3000000000 written with putLong, makes Integer.parseInt
     * throw NumberFormatException.
     */
    private Option<Integer> readInt(String key) {
        Option<String> value = readString(key);
        return value.isEmpty() ? NoneOption.<Integer>getInstance()
                : new SomeOption<Integer>(Integer.parseInt(value.get()));
    }

    private Option<Double> readDouble(String key) {
        Option<String> value = readString(key);
        return value.isEmpty() ? NoneOption.<Double>getInstance()
                : new SomeOption<Double>(Double.parseDouble(value.get()));
    }

    /**
     * Deleting a key with no row affects nothing and does not fail, so the clear methods can be
     * called repeatedly.
     */
    private void remove(String key) {
        SQLiteDatabase database = databaseHelper.getDatabase();
        try {
            database.delete("settings", "key = ?", new String[] { key });
        } finally {
            database.close();
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        putString("PLOT_DEVICE_ID", deviceId);
    }

    @Override
    public Option<String> getDeviceId() {
        return readString("PLOT_DEVICE_ID");
    }

    @Override
    public void setPublicKey(String publicKey) {
        putString("PLOT_PUBLIC_KEY", publicKey);
    }

    @Override
    public Option<String> getPublicKey() {
        return readString("PLOT_PUBLIC_KEY");
    }

    @Override
    public void setNotificationsTimestamp(long timestamp) {
        putLong("PLOT_NOTIFICATIONS_TIMESTAMP", timestamp);
    }

    @Override
    public void clearNotificationsTimestamp() {
        remove("PLOT_NOTIFICATIONS_TIMESTAMP");
    }

    @Override
    public Option<Long> getNotificationsTimestamp() {
        return readLong("PLOT_NOTIFICATIONS_TIMESTAMP");
    }

    @Override
    public void setLocationTimestamp(long timestamp) {
        putLong("PLOT_LOCATION_TIMESTAMP", timestamp);
    }

    @Override
    public void clearLocationTimestamp() {
        remove("PLOT_LOCATION_TIMESTAMP");
    }

    @Override
    public Option<Long> getLocationTimestamp() {
        return readLong("PLOT_LOCATION_TIMESTAMP");
    }

    @Override
    public void setLocationServicesEnabled(boolean enabled) {
        putBoolean("PLOT_LOCATION_SERVICES_ENABLED", enabled);
    }

    @Override
    public Option<Boolean> getLocationServicesEnabled() {
        return readBoolean("PLOT_LOCATION_SERVICES_ENABLED");
    }

    @Override
    public void setAppName(String appName) {
        putString("PLOT_APP_NAME", appName);
    }

    @Override
    public Option<String> getAppName() {
        return readString("PLOT_APP_NAME");
    }

    @Override
    public void setAppVersion(String appVersion) {
        putString("PLOT_APP_VERSION", appVersion);
    }

    @Override
    public Option<String> getAppVersion() {
        return readString("PLOT_APP_VERSION");
    }

    @Override
    public void setPlatform(String platform) {
        putString("PLOT_PLATFORM", platform);
    }

    @Override
    public Option<String> getPlatform() {
        return readString("PLOT_PLATFORM");
    }

    @Override
    public void setPlatformVersion(String platformVersion) {
        putString("PLOT_PLATFORM_VERSION", platformVersion);
    }

    @Override
    public Option<String> getPlatformVersion() {
        return readString("PLOT_PLATFORM_VERSION");
    }

    @Override
    public void setHardwareManufacturer(String hardwareManufacturer) {
        putString("PLOT_HARDWARE_MANUFACTURER", hardwareManufacturer);
    }

    @Override
    public Option<String> getHardwareManufacturer() {
        return readString("PLOT_HARDWARE_MANUFACTURER");
    }

    @Override
    public void setHardwareModel(String hardwareModel) {
        putString("PLOT_HARDWARE_MODEL", hardwareModel);
    }

    @Override
    public Option<String> getHardwareModel() {
        return readString("PLOT_HARDWARE_MODEL");
    }

    @Override
    public void setPlotVersion(String plotVersion) {
        putString("PLOT_PLOT_VERSION", plotVersion);
    }

    @Override
    public Option<String> getPlotVersion() {
        return readString("PLOT_PLOT_VERSION");
    }

    @Override
    public void setCooldownPeriod(int cooldownPeriod) {
        putInt("PLOT_COOLDOWN_PERIOD", cooldownPeriod);
    }

    @Override
    public Option<Integer> getCooldownPeriod() {
        return readInt("PLOT_COOLDOWN_PERIOD");
    }

    /**
     * An empty option deletes the override row, which makes getCooldownPeriodOverride fall back to
     * the regular cooldown.
     */
    @Override
    public void setCooldownPeriodOverride(Option<Integer> cooldownPeriod) {
        if (cooldownPeriod.isEmpty()) {
            remove("PLOT_COOLDOWN_PERIOD_OVERRIDE");
        } else {
            putInt("PLOT_COOLDOWN_PERIOD_OVERRIDE", cooldownPeriod.get());
        }
    }

    // Falls back to the regular cooldown period when no override is stored.
    @Override
    public Option<Integer> getCooldownPeriodOverride() {
        // Example: with no override and a cooldown of 300 this returns 300; with an override of 60
        // it returns 60 whatever the cooldown; with neither stored it returns none.
        Option<Integer> optOverride = readInt("PLOT_COOLDOWN_PERIOD_OVERRIDE");
        return optOverride.equals(NoneOption.<Integer>getInstance())
                ? readInt("PLOT_COOLDOWN_PERIOD") : optOverride;
    }

    @Override
    public void setLastMatchTimestamp(long timestamp) {
        putLong("PLOT_LAST_MATCH_TIMESTAMP", timestamp);
    }

    @Override
    public Option<Long> getLastMatchTimestamp() {
        return readLong("PLOT_LAST_MATCH_TIMESTAMP");
    }

    @Override
    public void clearLastMatchTimestamp() {
        remove("PLOT_LAST_MATCH_TIMESTAMP");
    }

    /**
     * The flag is stored before enabledStore is told, so the stored value is already updated if
     * setEnabledFlag throws.
     */
    @Override
    public void setServiceEnabled(boolean enabled) {
        putBoolean("PLOT_SERVICE_ENABLED", enabled);
        enabledStore.setEnabledFlag(enabled);
    }

    @Override
    public Option<Boolean> getServiceEnabled() {
        return readBoolean("PLOT_SERVICE_ENABLED");
    }

    @Override
    public void setBeaconNotificationVersion(Option<Long> version) {
        // An empty option removes the row, so the getter reports none instead of a stale version.
        if (version.isEmpty()) {
            remove("PLOT_BEACON_NOTIFICATION_VERSION");
        }
        else {
            putLong("PLOT_BEACON_NOTIFICATION_VERSION", version.get());
        }
    }

    @Override
    public Option<Long> getBeaconNotificationVersion() {
        return readLong("PLOT_BEACON_NOTIFICATION_VERSION");
    }

    @Override
    public void setBeaconUuid(Option<String> uuid) {
        if (uuid.isEmpty()) {
            remove("PLOT_BEACON_UUID");
        }
        else {
            putString("PLOT_BEACON_UUID", uuid.get());
        }
    }

    @Override
    public Option<String> getBeaconUuid() {
        return readString("PLOT_BEACON_UUID");
    }

    @Override
    public void setNotificationsLocation(Location2 location) {
        // Latitude and longitude are written as two rows in two separate database sessions, so a
        // failure between the writes can leave only the latitude stored.
        putDouble("PLOT_NOTIFICATIONS_LOCATION_LATITUDE", location.getLatitude());
        putDouble("PLOT_NOTIFICATIONS_LOCATION_LONGITUDE", location.getLongitude());
    }

    @Override
    public Option<Location2> getNotificationsLocation() {
        Option<Double> latitude = readDouble("PLOT_NOTIFICATIONS_LOCATION_LATITUDE");
        Option<Double> longitude = readDouble("PLOT_NOTIFICATIONS_LOCATION_LONGITUDE");

        Option<Location2> result;
        // If either half is missing, as after a partial write or clearNotificationsLocation, the
        // result is none rather than a location with a default coordinate.
        if (latitude.isEmpty() || longitude.isEmpty()) {
            result = NoneOption.getInstance();
        }
        else {
            Location2 location = new Location2(latitude.get(), longitude.get());
            result = new SomeOption<Location2>(location);
        }
        return result;
    }

    @Override
    public void clearNotificationsLocation() {
        // Both rows are removed so the getter reports none afterwards.
        remove("PLOT_NOTIFICATIONS_LOCATION_LATITUDE");
        remove("PLOT_NOTIFICATIONS_LOCATION_LONGITUDE");
    }

    @Override
    public void clearNotificationsDistanceTrigger() {
        remove("PLOT_NOTIFICATIONS_DISTANCE_TRIGGER");
    }

    @Override
    public void setNotificationsDistanceTrigger(int distanceTrigger) {
        putInt("PLOT_NOTIFICATIONS_DISTANCE_TRIGGER", distanceTrigger);
    }

    @Override
    public Option<Integer> getNotificationsDistanceTrigger() {
        return readInt("PLOT_NOTIFICATIONS_DISTANCE_TRIGGER");
    }

    @Override
    public void setNotificationsMinimumUpdateInterval(int minimumUpdateInterval) {
        putInt("PLOT_NOTIFICATIONS_MINIMUM_UPDATE_INTERVAL", minimumUpdateInterval);
    }

    @Override
    public Option<Integer> getNotificationsMinimumUpdateInterval() {
        return readInt("PLOT_NOTIFICATIONS_MINIMUM_UPDATE_INTERVAL");
    }

    @Override
    public void clearNotificationsMinimumUpdateInterval() {
        remove("PLOT_NOTIFICATIONS_MINIMUM_UPDATE_INTERVAL");
    }

    @Override
    public void clearDeviceId() {
        remove("PLOT_DEVICE_ID");
    }
}
