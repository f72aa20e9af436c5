/*
 * Great-circle distance on a sphere using the haversine formula.
 */
package com.calravik.retail.android.util;

public final class GeoDistance {

    /**
     * Get distance between coordinates in meters using the haversine formula
     */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.asin(Math.sqrt(a));
        // 6378137 is the WGS84 equatorial radius in meters; for example, points 1° of longitude
        // apart on the equator give c ≈ 0.017453 and about 111319 m.
        return 6378137 * c;
    }
}
