package com.calravik.retail.android.contracts.beacon;

/**
 * A mutable holder: x and y are public and are set directly, with no checks.
 */
public final class BeaconSample {
	public int x;
	public int y;
}
