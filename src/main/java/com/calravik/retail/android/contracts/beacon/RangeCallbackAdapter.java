/*
 * Bridges the package-private RangeListener to the public BeaconRangeCallback, passing each list
 * through unchanged.
 */
package com.calravik.retail.android.contracts.beacon;

import com.calravik.retail.android.contracts.BeaconRangeCallback;

import java.util.List;

final class RangeCallbackAdapter implements RangeListener {
    final AltBeaconRanger owner;
    final BeaconRangeCallback callback;

    RangeCallbackAdapter(final AltBeaconRanger owner, final BeaconRangeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onBeaconsRanged(final List<BeaconSample> beacons) {
        // The list is passed on as given; when StopRangingTask calls this, it arrives as an
        // unmodifiable view.
        callback.onBeaconsRanged(beacons);
    }
}
