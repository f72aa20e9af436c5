/*
 * Package-side listener that receives the beacon samples of a ranging session.
 */
package com.calravik.retail.android.contracts.beacon;

import java.util.List;

public interface RangeListener {
	void onBeaconsRanged(List<BeaconSample> beaconSamples);
}
