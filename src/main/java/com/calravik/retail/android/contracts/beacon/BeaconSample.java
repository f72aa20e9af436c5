package com.calravik.retail.android.contracts.beacon;

/**
 * A mutable holder: major and minor are public and are set directly, with no checks.
 */
public final class BeaconSample {
	public int major;
	public int minor;
}
