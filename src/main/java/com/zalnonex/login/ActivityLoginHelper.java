/*
 * Binds the BaseLoginHelper flow to an Activity that also implements LoginCallbacks. Logged-in and
 * logged-out events go straight to that activity, and startLoginFlow picks which screen to open
 * from the state held by loginSystem.
 */
package com.zalnonex.login;

import android.app.Activity;
import android.content.Intent;

/**
 * A helper class that performs the login logic for an activity.
 */
public class ActivityLoginHelper extends BaseLoginHelper {
	private static final String TAG= ActivityLoginHelper.class.getSimpleName();
    
    private LoginCallbacks activityCallbacks;
    
    /**
     * The type bound ensures activity is also a LoginCallbacks.
     */
    public <T extends Activity & LoginCallbacks> ActivityLoginHelper(T activity) {
    	super(activity);
    	activityCallbacks= activity;
	}
    
    @Override
    protected final void onLoggedOut() {
    	activityCallbacks.onLoggedOut();
    }
    
    @Override
    protected final void onLoggedIn() {
    	activityCallbacks.onLoggedIn();
    }
    
    @Override
    protected final void startLoginFlow() {
    	// With no stored account the default activity is started, and with an account that is not
    	// signed in the login activity is started, both for result with request code 1. When
    	// already signed in, nothing is started.
    	if(!loginSystem.hasAccount()) {
    		Intent intent= new Intent(activity, loginSystem.defaultActivityClass);
    		activity.startActivityForResult(intent, 1);
    	}
    	else if(!loginSystem.isSignedIn()) {
    		Intent intent= new Intent(activity, loginSystem.loginActivityClass);
			activity.startActivityForResult(intent, 1);
    	}
    }
    
    @Override
	protected final boolean isLoggedIn() {
		return loginSystem.isSignedIn();
	}
}
