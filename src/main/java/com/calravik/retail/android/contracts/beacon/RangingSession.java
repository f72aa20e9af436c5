/*
 * Runs one ranging session as an AltBeacon BeaconConsumer. Its constructor starts a timer that
 * runs StopRangingTask 10 seconds later. Once the beacon service connects, a range notifier adds a
 * sample of each ranged beacon's second and third id to the beacons list. StopRangingTask hands
 * that list to the listener and then sets it to null. Service binding goes through the owner's
 * context.
 */
package com.calravik.retail.android.contracts.beacon;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.calravik.retail.android.util.Logger;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;

final class RangingSession implements BeaconConsumer {
    final BeaconRangingImpl owner;
    private final BeaconManager beaconManager;
    private final Region region;
    private final RangeListener callback;
    private TimerTask stopTask;
    /**
     * Package-private so that StopRangingTask can read it and set it to null; null marks a session
     * whose results have been delivered.
     */
    List<BeaconSample> beacons = new ArrayList<BeaconSample>();

    RangingSession(BeaconRangingImpl aOwner, BeaconManager aBeaconManager, Region aRegion, RangeListener aCallback) {
        owner = aOwner;
        beaconManager = aBeaconManager;
        region = aRegion;
        callback = aCallback;

        // Each session creates its own Timer.
        Timer t = new Timer();
        stopTask = new StopRangingTask(this, owner, beaconManager, callback, region);
        // Fires 10000 ms after construction whether or not the service has connected, so a slow
        // connect can yield an empty or partial list.
        t.schedule(stopTask, 10000);
    }


    @Override
    public void onBeaconServiceConnect() {
        // Each ranged beacon is kept as a sample of its major and minor id until StopRangingTask.
        beaconManager.setRangeNotifier((ranged, r) -> {
            // Inside the lambda, this is the session, so notifier calls append under the session's
            // lock.
            synchronized (this) {
                for (Beacon b : ranged) {
                    // Null once StopRangingTask has delivered the list; samples arriving after
                    // that are dropped instead of failing.
                    if (beacons != null) {
                        BeaconSample sample = new BeaconSample();
                        // For example, a beacon with ids UUID, 5, 12 is stored as major 5 and
                        // minor 12.
                        sample.major = b.getId2().toInt();
                        sample.minor = b.getId3().toInt();
                        beacons.add(sample);
                    }
                }
            }
        });
        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            // A failed start is only logged; the timer still fires and delivers whatever was
            // collected, possibly an empty list.
            Logger.logError(owner.context, "Plot/BeaconInterface", "Failed to start ranging", e);
        }
    }

    @Override
    public Context getApplicationContext() {
        // These BeaconConsumer methods delegate to the owner's context, so AltBeacon binds and
        // unbinds its service through it.
        return owner.context.getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        owner.context.unbindService(connection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection connection, int mode) {
        return owner.context.bindService(intent, connection, mode);
    }
}
