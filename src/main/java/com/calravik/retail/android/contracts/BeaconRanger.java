/*
 * Contract to range the beacons of one UUID and to report whether ranging is supported.
 */
package com.calravik.retail.android.contracts;

public interface BeaconRanger {
    void startRanging(String uuid, BeaconRangeCallback callback);

    boolean isSupported();
}
