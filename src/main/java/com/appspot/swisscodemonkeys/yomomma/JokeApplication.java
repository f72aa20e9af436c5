/*
 * Configures the joke app at startup: after the base application's onCreate it installs two theme
 * styles in ThemeManager, then builds an AppConfig keyed "momma" with footer, email-subject and
 * add-joke string resources plus the Prefs screen class, and registers it.
 */
package com.appspot.swisscodemonkeys.yomomma;

import cmn.ThemeManager;

import com.appspot.swisscodemonkeys.pickup.AppConfig;
import com.appspot.swisscodemonkeys.pickup.PickupApplication;

public class JokeApplication extends PickupApplication {
  private static final int[] themes = new int[] {R.style.ThemeDarkBlue, R.style.ThemeJokes};

  @Override
  public void onCreate() {
    super.onCreate();
    ThemeManager.themes = themes;
    AppConfig config = new AppConfig("momma");
    config.footer = R.string.momma_footer;
    config.emailSubject = R.string.email_subject_momma;
    config.addJokePrompt = R.string.cat_add_your_joke;
    config.addedJokeMessage = R.string.cat_added_joke;
    config.addJokeTitle = R.string.cat_add_joke_title;
    config.prefsClass = Prefs.class;
    AppConfig.register(config);
  }
}
