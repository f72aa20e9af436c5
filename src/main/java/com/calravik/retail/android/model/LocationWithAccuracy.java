/*
 * Adds an accuracy value to a coordinate pair, and extends equality, hashing and the debug string
 * to cover it.
 */
package com.calravik.retail.android.model;

public final class LocationWithAccuracy extends Location2 {
    protected final float accuracy;

    public LocationWithAccuracy(double latitude, double longitude, float accuracy) {
        super(latitude, longitude);
        this.accuracy = accuracy;
    }

    public final float getAccuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        //noinspection SimplifiableIfStatement
        if (!super.equals(o)) return false;
        // Accuracy is compared only after super.equals has matched the coordinates; Float.compare
        // counts NaN as equal to NaN.
        return Float.compare(((LocationWithAccuracy)o).accuracy, this.accuracy) == 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Both 0.0f and -0.0f add 0 to the hash, and other values add their int bit pattern.
        result = 31 * result + (accuracy != +0.0f ? Float.floatToIntBits(accuracy) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationWithAccuracy{latitude=" + latitude + ", longitude=" + longitude + ", accuracy=" + accuracy + '}';
    }
}
