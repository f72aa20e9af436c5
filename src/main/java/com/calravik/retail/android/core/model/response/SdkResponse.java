package com.calravik.retail.android.core.model.response;

import com.calravik.retail.android.model.Location2;
import com.calravik.retail.android.util.Option;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Parsed SDK response. Every field is assigned as given, with no null checks or copies.
 */
public final class SdkResponse {

	public static final List<String> knownKeys;

	static {
		// These are the response keys this class recognises.
		List<String> keys = new ArrayList<String>(4);

		keys.add("version2response");

		keys.add("regionExit");

		keys.add("cooldownGroups");

		keys.add("cooldownOverride");

		// The list is wrapped as unmodifiable so no caller can add or remove a known key.
		knownKeys = Collections.unmodifiableList(keys);
	}

	public final String token;

	public final Collection<ServerMessage> entries;

	public final Location2 storage;

	public final Option<Long> timestamp;

	public final Collection<String> groups;

	public SdkResponse(String token, Collection<ServerMessage> entries,
		Location2 storage, Option<Long> timestamp, Collection<String> groups) {

		this.token = token;
		this.entries = entries;
		this.storage = storage;
		this.timestamp = timestamp;
		this.groups = groups;
	}
}
