package com.zalnonex.login;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder for the intent used to start the login screen.
 */
public final class LoginIntentBuilder {
	/**
	 * When null, startLogin falls back to the default activity class.
	 */
	public Class<? extends Activity> activityClass;
	Map<String, String> extras= new HashMap<String, String>();
	/**
	 * Null means no welcomeResource extra is added.
	 */
	Integer welcomeResource;
	/** Intent passed on to the login activity as "login_success_intent". */
	public Intent loginSuccessIntent;

	public final LoginIntentBuilder setWelcomeResource(int welcomeResource) {
		this.welcomeResource= welcomeResource;
		return this;
	}

	/**
	 * Putting the same name again replaces the earlier value.
	 */
	public final LoginIntentBuilder putExtra(String name, String value) {
		extras.put(name, value);
		return this;
	}
}
