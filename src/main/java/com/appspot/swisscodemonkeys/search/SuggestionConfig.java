/*
 * Holds the authority and mode that AbstractSearchSuggestProvider's constructor passes to
 * setupSuggestions.
 */
package com.appspot.swisscodemonkeys.search;

public final class SuggestionConfig {

  public String authority;
  public int mode;

}
