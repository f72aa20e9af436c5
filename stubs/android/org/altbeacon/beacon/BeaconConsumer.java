// Stand-in for the AltBeacon Android library (org.altbeacon:android-beacon-library is an AAR
// whose dependencies are not on Maven Central): only the members the SDK calls.
package org.altbeacon.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Stand-in: the client of a BeaconManager, told when ranging can start. */
public interface BeaconConsumer {
  void onBeaconServiceConnect();

  Context getApplicationContext();

  void unbindService(ServiceConnection connection);

  boolean bindService(Intent intent, ServiceConnection connection, int mode);
}
