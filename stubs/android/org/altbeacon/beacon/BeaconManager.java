// Stand-in for the AltBeacon Android library's BeaconManager. This host has no Bluetooth radio,
// so ranging never sees a beacon and the range notifier is never called.
package org.altbeacon.beacon;

import android.content.Context;
import android.os.RemoteException;

/** Stand-in: binds a consumer at once; ranging finds nothing. */
public class BeaconManager {
  private static BeaconManager instance;

  public static synchronized BeaconManager getInstanceForApplication(Context context) {
    if (instance == null) {
      instance = new BeaconManager();
    }
    return instance;
  }

  public void bind(BeaconConsumer consumer) {
    consumer.onBeaconServiceConnect();
  }

  public void unbind(BeaconConsumer consumer) {}

  public void setRangeNotifier(RangeNotifier notifier) {}

  public void startRangingBeaconsInRegion(Region region) throws RemoteException {}

  public void stopRangingBeaconsInRegion(Region region) throws RemoteException {}
}
