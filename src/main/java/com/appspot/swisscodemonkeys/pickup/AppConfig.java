package com.appspot.swisscodemonkeys.pickup;

import com.appspot.swisscodemonkeys.R;

/**
 * The settings of one jokes app: its default category, the texts of its screens and its settings
 * screen. The app registers one at its start.
 */
public final class AppConfig {
  private static AppConfig instance;

  public final String defaultCategory;
  public int footer;
  public int emailSubject;
  public int addJokePrompt;
  public int addedJokeMessage;
  public int addJokeTitle;
  public int writeMenuTitle = R.string.write_menu_title;
  public int writeDialogTitle = R.string.write_text_title;
  public int appName = R.string.app_name;
  public int defaultToastMessage = R.string.joke_posted;
  public Class<?> prefsClass;

  public AppConfig(String defaultCategory) {
    this.defaultCategory = defaultCategory;
  }

  public static void register(AppConfig config) {
    instance = config;
  }

  public static AppConfig getInstance() {
    return instance;
  }
}
