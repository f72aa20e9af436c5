/*
 * Login screen whose Google, Facebook and Twitter buttons hand the login to the shared
 * AuthManager, plus an extra button with its own listener. While resumed, it shows the current
 * user and listens for local "scm.AUTH_EVENT" broadcasts through AuthEventReceiver. The receiver
 * is registered in onResume and dropped in onPause, so it is active only while the screen is in
 * front.
 */
package com.appspot.swisscodemonkeys.pickup.login;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.auth.model.LoginProvider;
import com.appspot.swisscodemonkeys.auth.model.UserInfo;
import com.appspot.swisscodemonkeys.authnew.AuthManager;
import com.appspot.swisscodemonkeys.pickup.PickupActivity;
import com.appspot.swisscodemonkeys.pickup.ViewIds;
import com.appspot.swisscodemonkeys.pickup.LayoutIds;

import vw.Analytics;

public class LoginActivity extends PickupActivity implements View.OnClickListener {

    private ImageButton googleButton;
    private ImageButton facebookButton;
    private ImageButton twitterButton;
    private BroadcastReceiver authReceiver;
    
    AuthManager authManager;
    
    /**
     * Reads authManager, so it is valid only after onCreate has assigned it; when a user is
     * present, the text shows name and id.
     */
    final void updateLoginStatus() {
        TextView loginText = (TextView) findViewById(ViewIds.login_status);        
        UserInfo user = authManager.getUser();        
        if (user == null) {
            loginText.setText(" not logged in");
        } else {            
            loginText.setText(" logged in as " + user.getName() + " " + user.getId());
        }
    }
    
    @Override
    public void onClick(View view) {
        // Buttons are told apart by identity against the fields set in onCreate; each click logs
        // an analytics event before starting that provider's login.
        if (view == googleButton) {
            Analytics.trackEvent("new_login", "google", "click", 0);
            AuthManager.instance.login(this, LoginProvider.GOOGLE);
        } else if (view == facebookButton) {
            Analytics.trackEvent("new_login", "facebook", "click", 0);
            AuthManager.instance.login(this, LoginProvider.FACEBOOK);
        } else if (view == twitterButton) {
            Analytics.trackEvent("new_login", "twitter", "click", 0);
            AuthManager.instance.login(this, LoginProvider.TWITTER);
       }
        
        // Runs after any click, so the screen closes once login has been handed off.
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.login);
        
        googleButton = (ImageButton) findViewById(ViewIds.google_button);
        facebookButton = (ImageButton) findViewById(ViewIds.facebook_button);
        twitterButton = (ImageButton) findViewById(ViewIds.twitter_button);
        
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        
        authManager = AuthManager.instance;
        
        View button = findViewById(ViewIds.extra_button);
        button.setOnClickListener(new ExtraButtonClickListener(this));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (authReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(authReceiver);
            // Nulled so that only a receiver registered by the latest onResume is ever
            // unregistered.
            authReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each return to the screen, because no receiver listens while it is paused.
        updateLoginStatus();
        
        authReceiver = new AuthEventReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(authReceiver, new IntentFilter("scm.AUTH_EVENT"));
    }
}
