package com.zalnonex.login;

/**
 * Runs through UiThread.post after each store commit or sign-out.
 */
public interface LoginListener {
	/**
	 * Called for each listener after the stored account has been changed or removed.
	 */
	public void onAccountChanged();
}
