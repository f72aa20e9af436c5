package com.calravik.retail.android.core.model.response;

import java.util.Map;

/**
 * Holds one server message; the attributes map is kept exactly as passed, without copying.
 */
public final class ServerMessage {

	public final String name;

	public final String value;

	public final int code;

	public final Map<String, String> attributes;

	public ServerMessage(String name, String value, int code, Map<String, String> attributes){
		this.name = name;
		this.value = value;
		this.code = code;
		this.attributes = attributes;
	}
}
