// Stand-in for the AltBeacon Android library's RangeNotifier.
package org.altbeacon.beacon;

import java.util.Collection;

/** Stand-in: told of the beacons seen in a region. */
public interface RangeNotifier {
  void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region);
}
