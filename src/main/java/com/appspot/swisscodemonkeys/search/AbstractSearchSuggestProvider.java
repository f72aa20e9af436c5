package com.appspot.swisscodemonkeys.search;

import android.content.SearchRecentSuggestionsProvider;

/**
 * This is a base class that implements a search suggestion provider which
 * suggests previous searches.
 */
public abstract class AbstractSearchSuggestProvider extends SearchRecentSuggestionsProvider {

  /**
   * getSuggestionConfig() runs from this constructor, before any subclass field initializers, so
   * it must not read subclass instance fields.
   */
  public AbstractSearchSuggestProvider() {
    SuggestionConfig config = getSuggestionConfig();
    // The mode is a bit mask of SearchRecentSuggestionsProvider.DATABASE_MODE_* flags.
    setupSuggestions(config.authority, config.mode);
  }

  protected abstract SuggestionConfig getSuggestionConfig();
}
