/*
 * Starts ranging: each call takes the application's BeaconManager, builds a region from the given
 * UUID and binds a new RangingSession that carries the listener.
 */
package com.calravik.retail.android.contracts.beacon;

import android.content.Context;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

/** Ranges one proximity UUID for 10 s through a RangingSession bound to the BeaconManager. */
final class BeaconRangingImpl implements BeaconRangingService {
  final Context context;

  BeaconRangingImpl(Context context) {
    this.context = context;
  }

  @Override
  public void startRanging(String proximityUuid, RangeListener listener) {
    BeaconManager manager = BeaconManager.getInstanceForApplication(context);
    // The null second and third identifiers leave major and minor unconstrained, so any beacon
    // with this UUID matches the region.
    Region region = new Region("plot", Identifier.parse(proximityUuid), null, null);
    manager.bind(new RangingSession(this, manager, region, listener));
  }
}
