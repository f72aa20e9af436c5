package com.calravik.retail.android.core.model.response;

import java.util.Map;

/**
 * Holds one server message; the extra map is kept exactly as passed, without copying.
 */
public final class ServerMessage {

	public final String localId;

	public final String eventType;

	public final int secondsAgo;

	public final Map<String, String> extra;

	public ServerMessage(String localId, String eventType, int secondsAgo, Map<String, String> extra){
		this.localId = localId;
		this.eventType = eventType;
		this.secondsAgo = secondsAgo;
		this.extra = extra;
	}
}
