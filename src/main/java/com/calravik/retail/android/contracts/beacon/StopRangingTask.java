/*
 * Ends a ranging session when its timer fires. It detaches the range notifier, gives the collected
 * samples to the listener as a read-only view, drops the session's list, then stops ranging in the
 * region and unbinds the session from the BeaconManager.
 */
package com.calravik.retail.android.contracts.beacon;

import android.os.RemoteException;

import com.calravik.retail.android.util.Logger;

import java.util.Collections;
import java.util.TimerTask;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

final class StopRangingTask extends TimerTask {
    final RangingSession session;
    final BeaconRangingImpl owner;
    final BeaconManager beaconManager;
    final RangeListener callback;
    final Region region;

    StopRangingTask(RangingSession session,
                    BeaconRangingImpl owner,
                    BeaconManager beaconManager,
                    RangeListener callback,
                    Region region) {
        this.session = session;
        this.owner = owner;
        this.beaconManager = beaconManager;
        this.callback = callback;
        this.region = region;
    }

    @Override
    public final void run() {
        try {
            // Detaching the notifier before delivery keeps new samples from being added while the
            // list is handed over.
            beaconManager.setRangeNotifier(null);

            callback.onBeaconsRanged(Collections.unmodifiableList(session.beacons));
            // From now on, notifier calls find null and add nothing; the listener keeps its view
            // of the old list.
            session.beacons = null;

            beaconManager.stopRangingBeaconsInRegion(region);
            beaconManager.unbind(session);
        } catch (RemoteException e) {
            Logger.logError(session.owner.context, "Plot/BeaconInterface", "Failed to stop ranging",
                    e);
        }
    }
}
