package com.appspot.swisscodemonkeys.pickup;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cmn.Dimensions;

import com.appspot.swisscodemonkeys.res.Ids;
import com.appspot.swisscodemonkeys.res.Strings;
import com.zalnonex.login.LoginIntentBuilder;
import com.zalnonex.login.SocialLoginActivity;

/**
 * Activity that allows users to log in.
 * Has functions for generating the needed configuration for the login system.
 */
public class PickupLoginActivity extends SocialLoginActivity {
  private FrameLayout buttonContainer;

  /**
   * Creates a LoginIntentBuilder configured to have a button that opens the
   * login_info activity.
   */
  public static LoginIntentBuilder createLoginInfoConfig() {
    // This builder and createCreditsInfoConfig are the only values of "pickup_type_login" that
    // onCreate accepts.
    return createConfig()
        .putExtra("pickup_type_login", "login_info");
  }

  /**
   * Creates a LoginIntentBuilder configured to have a button that opens the
   * credits info packs activity. It also changes the welcome message.
   */
  public static LoginIntentBuilder createCreditsInfoConfig() {
    return createConfig()
        .putExtra("pickup_type_login", "credits_info")
        .setWelcomeResource(Strings.creditsWelcome);
  }

  /**
   * Text is 14sp with 12dp padding on every side, which is 36px at a density of 3.
   */
  private Button createActionButton() {
    Button actionButton = new Button(this);
    // Needs a smaller text to ensure all the text is visible.
    actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    int padding = Dimensions.dpToPx(12);
    actionButton.setPadding(padding, padding, padding, padding);
    actionButton.setLayoutParams(
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return actionButton;
  }

  /**
   * Targets this class, so the login screen opens here and not in the base SocialLoginActivity.
   */
  private static LoginIntentBuilder createConfig() {
    LoginIntentBuilder config = new LoginIntentBuilder();
    config.activityClass = PickupLoginActivity.class;
    return config;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs extras: an intent with no extras fails here, and an unknown or missing type throws
    // below.
    String loginInfo = getIntent().getExtras().getString("pickup_type_login");
    buttonContainer = (FrameLayout) findViewById(Ids.loginButtonContainer);
    // The container is made visible before a button is added. Every path that does not add one
    // throws.
    buttonContainer.setVisibility(View.VISIBLE);
    if (loginInfo != null && loginInfo.equals("login_info")) {
      Button btn = createActionButton();
      btn.setText(Strings.loginInfoButton);
      btn.setOnClickListener(new LoginInfoClickListener(this));
      buttonContainer.addView(btn);
    } else if (loginInfo != null && loginInfo.equals("credits_info")) {
      Button btn = createActionButton();
      btn.setText(Strings.creditsInfoButton);
      btn.setOnClickListener(new CreditsInfoClickListener(this));
      buttonContainer.addView(btn);
    } else {
      throw new IllegalStateException("Invalid login configuration given");
    }
  }
}
