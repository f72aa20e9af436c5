/*
 * Declares one method, deliver, receiving an optional location together with a list of beacon
 * samples.
 */
package com.calravik.retail.android.core.matching;

import android.location.Location;

import com.calravik.retail.android.contracts.beacon.BeaconSample;
import com.calravik.retail.android.util.Option;

import java.util.List;

interface LocationCallback {
    void deliver(Option<Location> location, List<BeaconSample> regions);
}
