/*
 * Keeps a short rolling history of device locations in the locationhistory table and derives
 * movement signals from it for the LocationTracker contract. updateLocation trims the oldest rows
 * before inserting each new fix, so at most ten rows remain, and the readers fetch the newest rows
 * in oldest-first order through queryRecentLocations. getSpeed averages distance over elapsed time
 * across the last five fixes, while isStationary waits for ten stored fixes and checks their
 * pairwise distances against combined accuracy. Each public method opens its own database through
 * DatabaseHelper and closes it before returning.
 */
package com.calravik.retail.android.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.calravik.retail.android.contracts.LocationTracker;
import com.calravik.retail.android.util.GeoDistance;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class LocationHistoryStore implements LocationTracker {
    private final DatabaseHelper databaseHelper;

    /**
     * Number of newest fixes getSpeed uses, and the row count hasEnoughLocations asks for; five
     * fixes give four intervals.
     */
    private final int speedWindow = 5;
    /**
     * Number of fixes isStationary requires and compares; as the larger window it also sets the
     * row cap in updateLocation.
     */
    private final int stabilityWindow = 10;

    public LocationHistoryStore(DatabaseHelper dbHelper) {
        this.databaseHelper = dbHelper;
        // Registers the table's create and upgrade steps with the shared helper.
        databaseHelper.addMigration(new LocationHistoryMigration(this));
    }

    /**
     * Opens the database only for this query and closes it in finally, because the static helper
     * below never closes the database it is given.
     */
    private List<Location> getRecentLocations(int count) {
        SQLiteDatabase db = databaseHelper.getDatabase();
        try {
            return queryRecentLocations(count, db);
        } finally {
            db.close();
        }
    }

    // Returns the newest locations, ordered oldest first.
    private static List<Location> queryRecentLocations(int count, SQLiteDatabase db) {
        List<Location> locations = new LinkedList<Location>();
        // rowid DESC with the limit picks the newest count rows; the reverse below turns them
        // around, e.g. rowids 12, 11, 10 become 10, 11, 12.
        Cursor cursor = db.query("locationhistory", new String[] { "timestamp", "latitude", "longitude", "accuracy" },
                null, null, null, null, "rowid DESC", String.valueOf(count));

        try {
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    Location tempLoc = new Location("SQLite");
                    tempLoc.setTime(cursor.getLong(0));
                    tempLoc.setLatitude(cursor.getDouble(1));
                    tempLoc.setLongitude(cursor.getDouble(2));
                    tempLoc.setAccuracy(cursor.getFloat(3));
                    locations.add(tempLoc);
                    cursor.moveToNext();
                }
            }

            // An empty table gives an empty list here.
            Collections.reverse(locations);
        } finally {
            cursor.close();
        }

        return locations;
    }

    private long countEntries() {
        SQLiteDatabase db = databaseHelper.getDatabase();
        try {
            return DatabaseUtils.queryNumEntries(db, "locationhistory");
        } finally {
            db.close();
        }
    }

    @Override
    public void updateLocation(Location newLoc) {
        SQLiteDatabase db = databaseHelper.getDatabase();

        try {
            long numEntries = DatabaseUtils.queryNumEntries(db, "locationhistory");
            // Ten with the current windows, so once the table has filled it holds enough rows for
            // both getSpeed and isStationary.
            int maxRequired = Math.max(speedWindow, stabilityWindow);

            // Drop the oldest rows so the history never exceeds the larger window.
            if (numEntries >= maxRequired) {
                // Deletes one more than the excess so the insert below lands exactly on the cap:
                // with 10 rows and a cap of 10 one row goes and the table ends at 10; with 12 rows
                // three go.
                long toDelete = numEntries - maxRequired + 1;
                db.execSQL("DELETE FROM locationhistory WHERE rowid IN" +
                        " (SELECT rowid FROM locationhistory ORDER BY rowid ASC LIMIT " + toDelete + ")");
            }

            ContentValues values = new ContentValues();
            values.put("timestamp", newLoc.getTime());
            values.put("latitude", newLoc.getLatitude());
            values.put("longitude", newLoc.getLongitude());
            values.put("accuracy", newLoc.getAccuracy());
            db.insert("locationhistory", null, values);
        } finally {
            db.close();
        }
    }

    @Override
    public boolean hasEnoughLocations() {
        // Checks only the speed window; isStationary still returns false until ten rows exist.
        return countEntries() >= speedWindow;
    }

    // Average speed in meters per second over the recent locations.
    @Override
    public double getSpeed() {
        long totalTime = 0L;
        double totalDistance = 0;
        Location last = null;

        // Fewer than two fixes leave totalTime at zero, which yields a speed of 0.0.
        for (Location loc : getRecentLocations(speedWindow)) {
            if (last != null) {
                double dist = GeoDistance.distanceMeters(
                        last.getLatitude(), last.getLongitude(),
                        loc.getLatitude(), loc.getLongitude());

                // Math.abs keeps each interval positive even if timestamps go backwards between
                // stored fixes.
                long timediff = Math.abs(loc.getTime() - last.getTime());

                totalDistance += dist;
                totalTime += timediff;
            }
            last = loc;
        }

        double speed = 0.0D;
        if (totalTime > 0) {
            // Milliseconds become seconds before dividing, e.g. 100 m over 20000 ms gives 100 /
            // 20.0 = 5.0 m/s.
            speed = totalDistance / (totalTime / 1000.0D);
        }
        return speed;
    }

    // True when every pair of recent locations lies within their combined accuracy.
    @Override
    public boolean isStationary() {
        // With fewer fixes than the window there is too little to judge, so the device is reported
        // as not stationary.
        if (countEntries() < stabilityWindow) {
            return false;
        }

        List<Location> history = getRecentLocations(stabilityWindow);

        boolean stationary = true;
        // Both iterators start past the newest fix and walk backwards; the inner loop visits only
        // the iOut fixes newer than loc1, so each pair is compared once, 45 comparisons for ten
        // fixes.
        ListIterator<Location> outer = history.listIterator(history.size());
        for (int iOut = 0; iOut < stabilityWindow && outer.hasPrevious() && stationary; iOut++) {
            Location loc1 = outer.previous();
            ListIterator<Location> inner = history.listIterator(history.size());
            for (int iIn = 0; iIn < iOut && inner.hasPrevious() && stationary; iIn++) {
                Location loc2 = inner.previous();

                double dist = GeoDistance.distanceMeters(
                        loc1.getLatitude(), loc1.getLongitude(),
                        loc2.getLatitude(), loc2.getLongitude());

                double minDist = loc1.getAccuracy() + loc2.getAccuracy();

                // The first pair farther apart than their summed accuracy clears the flag, which
                // also ends both loops; e.g. fixes 30 m apart with accuracies 10 and 15 fail
                // because 30 > 25.
                stationary = dist <= minDist;
            }
        }
        return stationary;
    }
}
