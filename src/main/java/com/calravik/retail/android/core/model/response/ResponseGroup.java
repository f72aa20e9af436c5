package com.calravik.retail.android.core.model.response;

import java.util.Collection;

/**
 * Pairs a group name with its messages. The collection is stored as passed.
 */
public final class ResponseGroup {

	public final String name;

	public final Collection<ServerMessage> entries;

	public ResponseGroup(String name, Collection<ServerMessage> entries) {
		this.name = name;
		this.entries = entries;
	}
}
