/*
 * Receives the beacon samples, each a major and minor id, that a ranging call produces.
 */
package com.calravik.retail.android.contracts;

import java.util.List;

import com.calravik.retail.android.contracts.beacon.BeaconSample;

public interface BeaconRangeCallback {
    void onBeaconsRanged(List<BeaconSample> beacons);
}
