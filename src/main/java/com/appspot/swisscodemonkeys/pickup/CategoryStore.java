package com.appspot.swisscodemonkeys.pickup;

/**
 * The category the app's user has picked, for apps that let the user pick one (the widget then
 * follows it). This app has no such screen, so no name is ever selected.
 */
public final class CategoryStore {
  private static final CategoryStore instance = new CategoryStore();

  private String selectedName;

  public static CategoryStore getInstance() {
    return instance;
  }

  public String getSelectedName() {
    return selectedName;
  }
}
