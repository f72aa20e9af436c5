package com.zalnonex.login;

/**
 * To be notified about login/logout events, implement this interface together
 * with your activity.
 */
public interface LoginCallbacks {
	/**
	 * Implemented by the activity given to ActivityLoginHelper, as its constructor requires.
	 */
	public void onLoggedOut();

	public void onLoggedIn();
}
