/*
 * Forwards the beacon samples from a ranging pass into the shared request state.
 */
package com.calravik.retail.android.core.matching;

import com.calravik.retail.android.contracts.BeaconRangeCallback;
import com.calravik.retail.android.contracts.beacon.BeaconSample;

import java.util.List;

final class RegionsCallback implements BeaconRangeCallback {

	final LocationService service;

	final LocationRequestState pendingResult;

	RegionsCallback(LocationService service, LocationRequestState pendingResult) {
		this.service = service;
		this.pendingResult = pendingResult;
	}

	@Override
	public final void onBeaconsRanged(List<BeaconSample> regions) {
		// Supplies the beacon part of the result; the location part arrives through
		// LocationCallbackAdapter.
		pendingResult.setRegions(regions);
	}
}
