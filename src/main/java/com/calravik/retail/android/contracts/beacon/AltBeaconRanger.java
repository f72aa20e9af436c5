/*
 * Starts beacon ranging for one UUID and relays the samples to a BeaconRangeCallback. When the
 * device lacks support, it answers at once with an empty list. Otherwise it reuses or creates a
 * single BeaconRangingService held in a static field of BeaconSupport, so every instance shares
 * it, and wraps the callback in a RangeCallbackAdapter.
 */
package com.calravik.retail.android.contracts.beacon;

import android.content.Context;

import com.calravik.retail.android.contracts.BeaconRangeCallback;
import com.calravik.retail.android.contracts.BeaconRanger;

import java.util.Collections;

public final class AltBeaconRanger implements BeaconRanger {

    private final Context context;

    public AltBeaconRanger(final Context context) {
        this.context = context;
    }

    @Override
    public final void startRanging(String uuid, BeaconRangeCallback callback) {
        // Unsupported devices still get exactly one callback, with an empty list, so callers need
        // not check isSupported first.
        if (!BeaconSupport.isBeaconSupported(context)) {
            callback.onBeaconsRanged(Collections.<BeaconSample>emptyList());
            return;
        }
        // Lazily create the shared ranging service
        final BeaconRangingService beaconRanging;
        if (BeaconSupport.sBeaconInterface != null) {
            beaconRanging = BeaconSupport.sBeaconInterface;
        } else {
            if (!BeaconSupport.isBeaconSupported(context)) {
                throw new IllegalStateException("Beacons not supported");
            }
            // Built with this ranger's context and then stored; later rangers reuse it, even when
            // their own context differs.
            beaconRanging = new BeaconRangingImpl(context);
            BeaconSupport.sBeaconInterface = beaconRanging;
        }
        beaconRanging.startRanging(
                uuid,
                new RangeCallbackAdapter(this, callback));
    }

    @Override
    public final boolean isSupported() {
        // Runs the full check again on every call; nothing is cached.
        return BeaconSupport.isBeaconSupported(context);
    }
}
