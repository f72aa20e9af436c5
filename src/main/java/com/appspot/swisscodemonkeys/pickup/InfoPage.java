/*
 * Info pages that WebHelpActivity.start accepts, each holding its own path string.
 */
package com.appspot.swisscodemonkeys.pickup;

public enum InfoPage {
	CREDITS_INFO("/info/credits"),
	LOGIN_INFO("/info/login");
	public final String path;
	private InfoPage(final String p) { path = p; }
}
