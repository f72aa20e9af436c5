package com.appspot.swisscodemonkeys.search;

/** An application that gives the search screen its ad channels and recent-query store. */
public interface SearchConfigProvider {
  String getChannels();

  SuggestionConfig getSuggestionConfig();
}
