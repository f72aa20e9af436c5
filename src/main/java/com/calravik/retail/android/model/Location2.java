/*
 * A latitude and longitude pair with value equality. LocationWithAccuracy extends it and builds on
 * its equals and hashCode.
 */
package com.calravik.retail.android.model;

public class Location2 {
    protected final double latitude;
    protected final double longitude;

    public Location2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, a Location2 never equals a LocationWithAccuracy at the
        // same coordinates.
        if (o == null || getClass() != o.getClass()) return false;

        // Double.compare treats NaN as equal to NaN but treats -0.0 as different from +0.0.
        Location2 location = (Location2) o;

        //noinspection SimplifiableIfStatement
        if (Double.compare(location.latitude, this.latitude) != 0) return false;
        return Double.compare(location.longitude, this.longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Both +0.0 and -0.0 fail the != test and map to 0L. Other values fold their 64-bit
        // pattern into 32 bits. Example: (0.0, 0.0) hashes to 0.
        temp = latitude != +0.0d ? Double.doubleToLongBits(latitude) : 0L;
        result = (int) (temp ^ (temp >>> 32));
        temp = longitude != +0.0d ? Double.doubleToLongBits(longitude) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Location{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
