/*
 * Holds the data of one report: a device id, its events, a location, an optional beacon
 * notification version and a capability list, plus a shared, fixed list of base capability names.
 */
package com.calravik.retail.android.core.model.response;

import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class SdkResponse {

	/**
	 * Built once when the class loads and shared by all callers.
	 */
	public static final List<String> baseCapabilities;

	static {
		// These are the capabilities every report names.
		List<String> keys = new ArrayList<String>(4);

		keys.add("version2response");

		keys.add("regionExit");

		keys.add("cooldownGroups");

		keys.add("cooldownOverride");

		// The list is wrapped as unmodifiable so no caller can add or remove a capability.
		baseCapabilities = Collections.unmodifiableList(keys);
	}

	public final String deviceId;

	public final Collection<ServerMessage> events;

	public final Location2 location;

	public final Option<Long> beaconNotificationVersion;

	public final Collection<String> capabilities;

	/**
	 * Collections are stored as passed, not copied, so later changes by the caller show through.
	 */
	public SdkResponse(String deviceId, Collection<ServerMessage> events,
		Location2 location, Option<Long> beaconNotificationVersion, Collection<String> capabilities) {

		this.deviceId = deviceId;
		this.events = events;
		this.location = location;
		this.beaconNotificationVersion = beaconNotificationVersion;
		this.capabilities = capabilities;
	}
}
