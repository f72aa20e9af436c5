package com.calravik.retail.android.core.model.response;

import java.util.Collection;

/**
 * Pairs a device id with its events. The collection is stored as passed.
 */
public final class ResponseGroup {

	public final String deviceId;

	public final Collection<ServerMessage> events;

	public ResponseGroup(String deviceId, Collection<ServerMessage> events) {
		this.deviceId = deviceId;
		this.events = events;
	}
}
